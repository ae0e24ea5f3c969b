/*
 * Runs as a foreground service that watches for signs of theft and raises an alarm. onCreate posts
 * the ongoing notification and reads the user's choices from Preference and Sounds in init. It
 * then registers only the enabled triggers: accelerometer and proximity readings arrive through
 * onSensorChanged, and charger and headset broadcasts arrive through their receivers. Every
 * trigger ends in startAlarm, which, only while no player exists, plays a looping sound, can
 * vibrate, can blink the torch on a background thread and can open the PIN screen. Reconnecting
 * power or plugging a headset back in stops sound and vibration, and onDestroy undoes what
 * onCreate registered, using the same flags.
 */
package com.elneren.antitheftapp.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import androidx.core.app.NotificationCompat
import com.elneren.antitheftapp.R
import com.elneren.antitheftapp.ui.activities.home.HomeActivity
import com.elneren.antitheftapp.ui.activities.stop_alarm.ActivityStopAlarm
import com.elneren.antitheftapp.utils.constants.ALARM_RUNNING
import com.elneren.antitheftapp.utils.constants.ALARM_TYPE
import com.elneren.antitheftapp.utils.constants.CHANNEL_ID
import com.elneren.antitheftapp.utils.constants.CHARGER
import com.elneren.antitheftapp.utils.constants.DEFAULT_MOTION_VALUE
import com.elneren.antitheftapp.utils.constants.DEFAULT_PIN_VALUE
import com.elneren.antitheftapp.utils.constants.HANDSFREE
import com.elneren.antitheftapp.utils.constants.LOW
import com.elneren.antitheftapp.utils.constants.MEDIUM
import com.elneren.antitheftapp.utils.constants.MOTION
import com.elneren.antitheftapp.utils.constants.NOTIFICATION_ID
import com.elneren.antitheftapp.utils.constants.Notification_Description
import com.elneren.antitheftapp.utils.constants.Notification_NAME
import com.elneren.antitheftapp.utils.constants.POCKET
import com.elneren.antitheftapp.utils.preference.Preference
import com.elneren.antitheftapp.utils.preference.Sounds
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.sqrt

/**
 * The service is its own SensorEventListener, so one onSensorChanged callback serves both the
 * accelerometer and the proximity sensor.
 */
class SensorService : Service(), SensorEventListener {
    private lateinit var context: Context
    private var mSensorManager: SensorManager? = null
    private var mProximitySensor: Sensor? = null
    private var mAccelSensor: Sensor? = null
    var mPlayer: MediaPlayer? = null
    private lateinit var audioManager: AudioManager
    /**
     * A value of -1 means no proximity reading has arrived yet. Proximity distances are never
     * negative, so the first real reading becomes the baseline.
     */
    private var oldValue: Float = -1F
    private var newValue: Float = -1F
    private var defaultRingtone = R.raw.siren
    private lateinit var mGravity: FloatArray
    /**
     * mAccel is a smoothed change in acceleration magnitude. init starts mAccelCurrent and
     * mAccelLast at GRAVITY_EARTH, so the first reading from a phone at rest gives a change near
     * zero.
     */
    private var mAccel = 0f
    private var mAccelCurrent = 0f
    private var mAccelLast = 0f
    /**
     * This is the threshold mAccel must exceed to raise the alarm. init replaces it based on the
     * stored intensity.
     */
    private var motionValue = DEFAULT_MOTION_VALUE
    private var vibrator: Vibrator? = null
    /**
     * These flags are read once in init. They decide what onCreate registers and also what
     * onDestroy unregisters.
     */
    private var isMotionEnabled = false
    private var isProximityEnabled = false
    private var isChargerEnabled = false
    private var isHandsFreeEnabled = false
    private var isCustomRingtoneEnabled = false
    private var alarmReceiver: BroadcastReceiver? = null
    private var chargerReceiver: BroadcastReceiver? = null
    private var handsFreeReceiver: BroadcastReceiver? = null
    private var cameraManager: CameraManager? = null
    private var cameraId: String? = null
    // Read and written by the blink thread as well as the main thread.
    @Volatile private var isFlashOn = false
    @Volatile private var blinkEnabled = false
    // One thread for every blink cycle of this service, so two cycles never toggle at once.
    private val blinkExecutor = Executors.newSingleThreadExecutor()
    override fun onCreate() {
        super.onCreate()
        // context must be set first, because startForegroundService and init read preferences
        // through it. init must run before the register calls, because it loads the flags they
        // test.
        context = this
        startForegroundService()
        init()
        registerMotionListener()
        registerProximityListener()
        registerChargerListener()
        registerHandsFreeListener()

    }

    private fun registerHandsFreeListener() {
        // Nothing is registered unless the user enabled the headset trigger.
        if (isHandsFreeEnabled) {
            initHandsFreeReceiver()
            registerHandsFreeReceiver()
        }
    }

    private fun registerHandsFreeReceiver() {
        val filter = IntentFilter("android.intent.action.HEADSET_PLUG")
        registerReceiver(handsFreeReceiver, filter)
    }

    private fun initHandsFreeReceiver() {
        handsFreeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {

                // The sticky broadcast delivered on registration only tells the current state, so
                // starting with no headset plugged in is not a removal.
                if (intent.action.equals("android.intent.action.HEADSET_PLUG") && !isInitialStickyBroadcast) {
                    // A state of 0 means the headset was removed, which raises the alarm. Any
                    // other state stops and releases the player, sets it to null and cancels
                    // vibration, so a later unplug can create a fresh player.
                    if (intent.getIntExtra("state", -1) == 0) {
                        startAlarmHandsFree()
                    } else {
                        mPlayer?.stop()
                        mPlayer?.release()
                        mPlayer = null
                        vibrator?.cancel()
                    }
                }
            }

        }
    }

    private fun startAlarmHandsFree() {
        startAlarm(HANDSFREE)
    }

    private fun registerChargerListener() {
        if (isChargerEnabled) {
            initChargerReceiver()
            registerChargerReceiver()
        }
    }

    private fun registerProximityListener() {
        if (isProximityEnabled) {
            // Readings arrive at the SENSOR_DELAY_UI rate in onSensorChanged.
            mSensorManager!!.registerListener(this, mProximitySensor, SensorManager.SENSOR_DELAY_UI)
        }
    }

    private fun registerMotionListener() {
        if (isMotionEnabled) {
            mSensorManager!!.registerListener(
                this,
                mAccelSensor,
                SensorManager.SENSOR_DELAY_UI
            )
        }
    }


    private fun init() {
        mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        mAccelSensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        mProximitySensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        vibrator = context.getSystemService(VIBRATOR_SERVICE) as Vibrator
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // getMaxDeviceVolume returns the alarm volume saved in Sounds. That value is applied to
        // the music stream once, at start-up.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, getMaxDeviceVolume(), 0)
        Log.e("getMaxVolume", getMaxDeviceVolume().toString())
        defaultRingtone = Sounds(context).getDefaultRingTone()
        cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
        // The first camera id is used for the torch. An empty id list would throw here and abort
        // onCreate.
        cameraId = cameraManager!!.cameraIdList[0]

        mAccel = 0.00f
        mAccelCurrent = SensorManager.GRAVITY_EARTH
        mAccelLast = SensorManager.GRAVITY_EARTH
        isMotionEnabled = Preference(context).checkIfMotionEnabled()
        // A larger value needs a harder shake: LOW sets 4.0, MEDIUM sets 2.0, and anything else
        // keeps DEFAULT_MOTION_VALUE.
        motionValue = when (Preference(context).getMotionIntensity()) { LOW -> 4.0; MEDIUM -> 2.0; else -> DEFAULT_MOTION_VALUE }
        isProximityEnabled = Preference(context).checkIfProximityEnabled()
        isChargerEnabled = Preference(context).checkIfChargerEnabled()
        isHandsFreeEnabled = Preference(context).checkIfHandsFreeEnabled()
        isCustomRingtoneEnabled = Sounds(context).isCustomRingToneEnabled()

        // On any broadcast, this receiver opens ActivityStopAlarm. FLAG_ACTIVITY_NEW_TASK is
        // needed because the receiver's context is not an activity.
        alarmReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                Log.e("onReceiver", "in")
                val intent = Intent(context, ActivityStopAlarm::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context!!.startActivity(intent)

            }

        }
        Log.e("motion", isMotionEnabled.toString())
        Log.e("proximity", isProximityEnabled.toString())
        Log.e("charger", isChargerEnabled.toString())
        Log.e("handsfree", isHandsFreeEnabled.toString())
    }

    private fun registerChargerReceiver() {
        // Both power actions go to one receiver, which tells them apart by action.
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }
        registerReceiver(chargerReceiver, filter)
    }

    private fun initChargerReceiver() {
        chargerReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    // Reconnecting power silences sound and vibration and sets the player to null,
                    // so the next disconnect can start a new alarm.
                    Intent.ACTION_POWER_CONNECTED -> {
                        Log.e("Power Connected", true.toString())
                        mPlayer?.stop()
                        mPlayer?.release()
                        mPlayer = null
                        vibrator?.cancel()
                    }
                    Intent.ACTION_POWER_DISCONNECTED -> {
                        startAlarmChargerRemoval()
                        Log.e("Power Connected", false.toString())
                    }
                }
            }

        }
    }

    private fun startAlarmChargerRemoval() {
        startAlarm(CHARGER)
    }


    @SuppressLint("UnspecifiedImmutableFlag")
    private fun startForegroundService() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The notification opens the PIN screen only when stop-with-PIN is on and a non-default
        // PIN is saved. getPIN must return a numeric string here, or the !! or toInt call throws
        // during onCreate.
        val notificationIntent = if (Preference(context).isStopWithPin() && Preference(context).getPIN()!!.toInt() != DEFAULT_PIN_VALUE) {
            Intent(context, ActivityStopAlarm::class.java)
        } else Intent(context, HomeActivity::class.java)
        notificationIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK


        // From Android 12 on, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used
        // there.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val pendingIntent =
            PendingIntent.getActivity(applicationContext, 0, notificationIntent, flag)


        val builder =
            NotificationCompat.Builder(context, CHANNEL_ID)


        builder.setSmallIcon(R.mipmap.ic_launcher_round)

        builder.setContentTitle(Notification_NAME)

        builder.setDefaults(Notification.DEFAULT_ALL)

        builder.setContentText(Notification_Description)

        builder.setContentIntent(pendingIntent)

        builder.setAutoCancel(false)


        builder.priority = NotificationCompat.PRIORITY_MAX




        // The channel is created only when it is missing, so a channel that already exists keeps
        // its current settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            val notificationChannel = NotificationChannel(
                CHANNEL_ID,
                Notification_NAME,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.description = Notification_Description
            notificationChannel.importance = NotificationManager.IMPORTANCE_LOW
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

            manager.createNotificationChannel(notificationChannel)
        }

        // This is called from onCreate before any sensor or receiver is registered, so the service
        // is already in the foreground when triggers start arriving.
        startForeground(NOTIFICATION_ID, builder.build())


    }

    override fun onAccuracyChanged(sensor: Sensor?, i: Int) {}

    override fun onSensorChanged(event: SensorEvent?) {
        // The listener is registered only for the accelerometer and the proximity sensor, and each
        // branch below checks the sensor type before using the values.
        Log.e("event", event!!.sensor.type.toString())
        if (isMotionEnabled) {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                Log.e("Motion Value", event.values[0].toString())
                mGravity = event.values.clone()
                // Shake detection
                val x = mGravity[0]
                val y = mGravity[1]
                val z = mGravity[2]
                mAccelLast = mAccelCurrent
                // This is the magnitude of the reading. For a phone at rest it stays near
                // GRAVITY_EARTH, about 9.81.
                mAccelCurrent = sqrt(x * x + y * y + z * z)
                val delta = mAccelCurrent - mAccelLast
                // The old value decays by 10% and the new change is added. Example: from rest
                // (mAccel 0, last magnitude 9.81), a reading of magnitude 13.0 gives a delta of
                // 3.19 and mAccel 3.19. That passes MEDIUM's 2.0 but not LOW's 4.0. If the next
                // reading is again 13.0, the delta is 0 and mAccel falls to about 2.87.
                mAccel = mAccel * 0.9f + delta;


                // This fires on every reading above the threshold. startAlarm does nothing more
                // while a player exists, but ALARM_TYPE is still overwritten.
                if (mAccel > motionValue) {
                    Log.e("motion intensity", motionValue.toString())
                    startAlarm(MOTION)


                }

            }
        }

        if (isProximityEnabled) {
            if (event.sensor.type == Sensor.TYPE_PROXIMITY) {
                // The first reading is kept as the baseline and is never replaced. Any later
                // reading that differs from it raises the pocket alarm. Example: a baseline of 0
                // followed by a reading of 5 triggers the alarm; a later reading of 0 equals the
                // baseline and does not.
                if (oldValue < 0) {
                    oldValue = event.values[0]
                    if (oldValue > 0) Log.e("Message", "Please put the phone in pocket!")
                    else Log.e("Message", "Lock Now")
                } else {
                    newValue = event.values[0]
                    if (oldValue != newValue) {
                        Log.d(
                            "Message",
                            "trying to acquire wakelock"
                        )
                        startAlarmPocketPicked()
                    }
                }

            }
        }

    }

    private fun startAlarmPocketPicked() {
        startAlarm(POCKET)
    }

    /**
     * Returning null means clients cannot bind; the service is only started.
     */
    override fun onBind(intent: Intent): IBinder? {

        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {


        // START_STICKY asks the system to recreate the service after it is killed. Recreation runs
        // onCreate again, which rereads every preference.
        return START_STICKY
    }

    private fun startAlarm(type: String) {
        // ALARM_TYPE is set even while an alarm is already playing, so it always holds the latest
        // trigger.
        ALARM_TYPE = type
        // Only one alarm runs at a time: while mPlayer is non-null, later triggers stop here.
        // Every stop path must set mPlayer to null for the next trigger to sound.
        if (mPlayer == null) {
            try {

                Log.e("sound enabled", isCustomRingtoneEnabled.toString())
                val pathString = getFilePath(type)
                // The sound saved for this trigger is tried first. If MediaPlayer.create returns
                // null for it, the bundled default ringtone is used instead.
                mPlayer = if (isCustomRingtoneEnabled && pathString != null) {
                    Log.e("saved path", pathString.toString())

                    MediaPlayer.create(context, Uri.parse(pathString)) ?: MediaPlayer.create(
                        context,
                        defaultRingtone
                    )
                } else {
                    Log.e("default-ringtone", defaultRingtone.toString())
                    MediaPlayer.create(context, defaultRingtone)
                }

            } catch (e: java.lang.Exception) {
                Log.e("exception", e.localizedMessage!!)

            } finally {
                // finally runs even if creating the player threw, so vibration, the torch and the
                // PIN screen still start. With a null player, the isLooping and start calls are
                // skipped.
                mPlayer?.isLooping = true
                mPlayer?.start()

                if (Preference(context).isVibrationEnabled()) {
                    vibrate()
                }
                if (Preference(context).isFlashLightEnabled()) {
                    // blinkEnabled must be set before blink() is called, because every step of the
                    // cycle checks it.
                    blinkEnabled = true
                    blink()
                }
                Log.e("isStopWithPIN", Preference(context).isStopWithPin().toString())
                ALARM_RUNNING = true
                if (Preference(context).isStopWithPin()) {
                    Log.e("stop activity", "in")
                    val intent = Intent(context, ActivityStopAlarm::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }

        }
    }


    /**
     * Runs 25 steps of 500 ms each, so the torch toggles for about 12.5 s, and then turns it off.
     * Clearing blinkEnabled skips the remaining steps without sleeping.
     */
    private fun blink() {
        blinkExecutor.execute {
            Log.e("blink enabled", blinkEnabled.toString())
            for (i in 0..24) {
                if (blinkEnabled) {
                    if (!isFlashOn) {
                        startFlashLight()
                    } else {
                        stopFlashLight()
                    }
                    TimeUnit.MILLISECONDS.sleep(500)
                }
            }
            // Twenty-five toggles that start from off end with the torch on, because odd steps
            // turn it on. This final check turns it off.
            if (isFlashOn) {
                stopFlashLight()
            }
        }
    }

    private fun stopFlashLight() {
        try {
            cameraManager!!.setTorchMode(cameraId!!, false)
            // isFlashOn changes only after setTorchMode succeeds, so a failed call leaves the flag
            // unchanged.
            isFlashOn = false
        } catch (e: CameraAccessException) {
            Log.e("error-a", e.localizedMessage!!)
        }
    }

    private fun startFlashLight() {
        try {
            cameraManager!!.setTorchMode(cameraId!!, true)
            isFlashOn = true
        } catch (e: CameraAccessException) {
            Log.e("error", e.localizedMessage!!)
        }
    }

    /**
     * Returns the sound saved for the given trigger type. Any other type yields null, which makes
     * startAlarm use the default ringtone.
     */
    private fun getFilePath(type: String): String? {
        when (type) {
            MOTION ->
                return Sounds(context).getMotionAlarm()
            POCKET ->
                return Sounds(context).getPocketAlarm()
            HANDSFREE ->
                return Sounds(context).getHandsFreeAlarm()
            CHARGER ->
                return Sounds(context).getChargerAlarm()
        }
        return null

    }

    private fun getMaxDeviceVolume(): Int {
        return Sounds(context).getAlarmSoundVolume()
    }

    private fun vibrate() {
        // This replaces the vibrator from init with the current platform service, so onDestroy and
        // the stop paths cancel this same instance.
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            getSystemService(VIBRATOR_SERVICE) as Vibrator
        }
        if (vibrator!!.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)     // only SDK >= 26
            {
                // The waveform is 0 ms silent, then 500 ms at default amplitude, repeating from
                // index 0. The phone therefore vibrates until cancel() is called.
                val pattern = longArrayOf(0, 500)
                val amplitudes = intArrayOf(0, VibrationEffect.DEFAULT_AMPLITUDE)
                val repeatIndex = 0
                val vibrationEffect = VibrationEffect.createWaveform(pattern, amplitudes, repeatIndex)
                vibrator!!.vibrate(vibrationEffect)

            } else {
                // Older APIs take only timings. Repeat index 3 restarts the pattern at its second
                // 500 ms entry, so the phone again vibrates until cancelled.
                val pattern = longArrayOf(0, 500, 0, 500, 0, 500, 0, 500)
                val repeatIndex = 3
                @Suppress("DEPRECATION")
                (vibrator!!.vibrate(pattern, repeatIndex))
            }
        }


    }

    override fun onDestroy() {

        // The player is stopped and released only if it is still playing.
        mPlayer?.apply {
            if (isPlaying) {
                stop()
                release()
            }
        }
        vibrator?.cancel()
        // Clearing blinkEnabled makes a running cycle skip its remaining steps. shutdown then lets
        // that cycle finish but accepts no new ones.
        blinkEnabled = false
        if (isFlashOn) {
            stopFlashLight()
        }
        blinkExecutor.shutdown()



        // Unregistering tests the same flags from init that registering did. unregisterReceiver
        // throws for a receiver that was never registered, so the two must stay in step.
        // unregisterListener(this) removes both sensors at once.
        if (isMotionEnabled || isProximityEnabled) {
            mSensorManager!!.unregisterListener(this)
        }
        if (isChargerEnabled) {
            unregisterReceiver(chargerReceiver!!)
        }
        if (isHandsFreeEnabled) {
            unregisterReceiver(handsFreeReceiver!!)
        }

        Log.e("onDestroy", "in")
        super.onDestroy()
    }
}
