package com.elneren.antitheftapp.service

import android.app.admin.DeviceAdminReceiver
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import com.elneren.antitheftapp.ui.activities.camera.CameraActivity
import com.elneren.antitheftapp.utils.constants.player
import com.elneren.antitheftapp.utils.preference.Intruder
import com.elneren.antitheftapp.utils.preference.Sounds

/**
 * Device-admin receiver that HomeFragment activates so it can call lockNow(); DialogUninstall
 * removes it again before the app is uninstalled.
 */
class AdminReceiver : DeviceAdminReceiver() {

    /**
     * Once the failed screen-lock attempts reach the set number in intruder mode, the selfie is
     * taken and, when on, the intruder alarm plays until a right password.
     */
    @Deprecated("Deprecated in Java")
    override fun onPasswordFailed(context: Context, intent: Intent) {
        val intruder = Intruder(context)
        // currentFailedPasswordAttempts counts failures since the last right password. With
        // noOfAttempts 2, the first failure returns here, and the second and every later one start
        // the camera.
        if (!intruder.isIntruderEnabled() ||
            getManager(context).currentFailedPasswordAttempts < intruder.noOfAttempts) return
        // A receiver has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(
            Intent(context, CameraActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        // The null check keeps later failures from starting a second alarm while one is already
        // looping.
        if (intruder.isAlarmEnabled && player == null) {
            val sounds = Sounds(context)
            // Without a saved intruder alarm, the default ringtone plays.
            player = (sounds.getIntruderAlarm()?.let { MediaPlayer.create(context, Uri.parse(it)) }
                ?: MediaPlayer.create(context, sounds.getDefaultRingTone()))
            player?.isLooping = true
            player?.start()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onPasswordSucceeded(context: Context, intent: Intent) {
        // This runs on every right password, even when no alarm is playing; then player is null
        // and these calls do nothing.
        player?.stop()
        player?.release()
        player = null
    }
}
