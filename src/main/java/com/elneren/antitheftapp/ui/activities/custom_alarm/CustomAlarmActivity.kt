/*
 * Lets the user preview one of five bundled siren tones and store it as the default ringtone, or
 * pick an audio file for one of five alarm categories. Tapping a category records selectionType
 * and opens the system picker. The result callback turns the content URI into a file path with
 * FileUtil, and saveUri stores it in Sounds under that category. The preview, onPause and
 * onDestroy all share the single mPlayer.
 */
package com.elneren.antitheftapp.ui.activities.custom_alarm

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.elneren.antitheftapp.R
import com.elneren.antitheftapp.databinding.ActivityCustomAlarmBinding
import com.elneren.antitheftapp.utils.constants.CHARGER
import com.elneren.antitheftapp.utils.constants.HANDSFREE
import com.elneren.antitheftapp.utils.constants.INTRUDER
import com.elneren.antitheftapp.utils.constants.MOTION
import com.elneren.antitheftapp.utils.constants.POCKET
import com.elneren.antitheftapp.utils.file_util.FileUtil
import com.elneren.antitheftapp.utils.preference.Sounds

class CustomAlarmActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCustomAlarmBinding
    /**
     * This is null when nothing is playing. It is reset to null after each release so that
     * stopMusic never stops a player that was already released.
     */
    var mPlayer: MediaPlayer? = null
    /**
     * This stays empty until a category is tapped. An empty type matches no branch in saveUri.
     */
    private var selectionType = ""
    /**
     * The launcher is registered while the activity is being constructed, because registration has
     * to happen before the activity is started.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val uri = data!!.data
                Log.e("content uri", uri.toString())
                val path = FileUtil(uri!!, this).getFilePathFromUri()
                Log.e("file uri", path.toString())
                saveUri(path)
            }
        }

    /**
     * Custom ringtones are switched on before the type is checked, so this happens even when
     * selectionType matches no category. Each branch writes through a new Sounds instance.
     */
    private fun saveUri(path: Uri?) {
        Sounds(this).setCustomRingTonesEnabled(true)
        when (selectionType) {
            MOTION -> {
                Sounds(this).setMotionAlarm(path.toString())
            }
            POCKET -> {
                Sounds(this).setPocketAlarm(path.toString())
            }
            HANDSFREE -> {
                Sounds(this).setHandsFreeAlarm(path.toString())
            }
            INTRUDER -> {
                Sounds(this).setIntruderAlarm(path.toString())
            }
            CHARGER -> {
                Sounds(this).setChargerAlarm(path.toString())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomAlarmBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // The picker's result can reach a recreated activity, which must still know the type.
        selectionType = savedInstanceState?.getString("selectionType") ?: ""
        clickListener()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read in onCreate.
        outState.putString("selectionType", selectionType)
    }

    private fun clickListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.handFreeLayout.setOnClickListener {
            selectionType = HANDSFREE
            pickMedia()
        }
        binding.chargerAlarmLayout.setOnClickListener {
            selectionType = CHARGER
            pickMedia()
        }
        binding.motionAlarmLayout.setOnClickListener {
            selectionType = MOTION
            pickMedia()
        }
        binding.intruderLayout.setOnClickListener {
            selectionType = INTRUDER
            pickMedia()
        }
        binding.pocketLayout.setOnClickListener {
            selectionType = POCKET
            pickMedia()
        }
        // The listener runs on every change in the group and checks each tone in turn. Each branch
        // stops the current preview first so two sirens never overlap. For example, checking tone3
        // stops the playing tone, plays R.raw.siren2 and saves it as the default.
        binding.radioGroup.setOnCheckedChangeListener { _, _ ->
            if (binding.tone1.isChecked) {
                stopMusic()
                playMusic(R.raw.siren)
            }
            if (binding.tone2.isChecked) {
                stopMusic()
                playMusic(R.raw.siren1)
            }
            if (binding.tone3.isChecked) {
                stopMusic()
                playMusic(R.raw.siren2)
            }
            if (binding.tone4.isChecked) {
                stopMusic()
                playMusic(R.raw.siren3)
            }
            if (binding.tone5.isChecked) {
                stopMusic()
                playMusic(R.raw.siren4)
            }
        }
    }

    private fun stopMusic() {
        if (mPlayer != null) {
            mPlayer!!.stop()
            mPlayer!!.release()
            mPlayer = null
        }
    }

    private fun playMusic(music: Int) {
        // MediaPlayer.create returns null if the resource cannot be prepared. In that case start
        // is skipped, but setDefaultRingtone still runs.
        mPlayer = MediaPlayer.create(this, music)
        if (mPlayer != null)
            // When the clip finishes, the player is released and cleared so the next stopMusic
            // call does nothing.
            mPlayer!!.setOnCompletionListener {
                mPlayer?.release()
                mPlayer = null
            }
        mPlayer?.start()
        Sounds(this).setDefaultRingtone(music)
    }

    private fun pickMedia() {
        val intent = Intent()
        intent.type = "audio/*"
        intent.action = Intent.ACTION_GET_CONTENT
        resultLauncher.launch(intent)
    }

    override fun onPause() {
        // Releasing here stops the preview when the screen is left. Clearing the reference means
        // onDestroy usually finds null.
        mPlayer?.release()
        mPlayer = null
        super.onPause()
    }

    override fun onDestroy() {
        mPlayer?.release()
        super.onDestroy()
    }
}
