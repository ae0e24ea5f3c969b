/*
 * Drives SensorService under Robolectric, feeding accelerometer and proximity readings through the
 * sensor manager shadow and charger and headset changes as broadcasts. Each test stores its
 * choices through Preference and Sounds before start(), because the service is created only then.
 * It then checks the service's mPlayer data source and playing state, the music volume, vibration,
 * the torch of camera "0", and which screen the alarm or the notification opens. ALARM_TYPE is
 * read after a trigger to see which kind of alarm fired.
 */
package com.elneren.antitheftapp.service

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.os.Looper.getMainLooper
import android.os.Vibrator
import com.elneren.antitheftapp.R
import com.elneren.antitheftapp.ui.activities.home.HomeActivity
import com.elneren.antitheftapp.ui.activities.stop_alarm.ActivityStopAlarm
import com.elneren.antitheftapp.utils.constants.*
import com.elneren.antitheftapp.utils.preference.Preference
import com.elneren.antitheftapp.utils.preference.Sounds
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class SensorServiceTest {
    private val ctx = getApplication()
    private val sm = ctx.getSystemService(SensorManager::class.java)!!
    private val cam = ctx.getSystemService(CameraManager::class.java)!!
    private val vib = shadowOf(ctx.getSystemService(Vibrator::class.java)!!)
    private val pref = Preference(ctx)
    private val sounds = Sounds(ctx)
    /**
     * The uri of the bundled siren, which is the data source the player gets when no custom tone
     * applies.
     */
    private val siren = "android.resource://com.elneren.antitheftapp/${R.raw.siren}"

    @Before
    fun setUp() {
        // The sensor manager shadow starts empty, so both sensors are added for getDefaultSensor
        // to find them; camera "0" is added for the torch.
        listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_PROXIMITY).forEach { shadowOf(sm).addSensor(ShadowSensor.newInstance(it)) }
        shadowOf(cam).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        // Gives every data source default media info, so setDataSource accepts any uri.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    /**
     * Only create runs, so everything the service sets up must happen in onCreate.
     */
    private fun start() = Robolectric.buildService(SensorService::class.java).create()

    /**
     * Sends one event with the given values to every listener that is registered for that sensor
     * type.
     */
    private fun sensor(type: Int, vararg v: Float) = shadowOf(sm).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(sm.getDefaultSensor(type)).setValues(v).build())

    /**
     * Idling after the broadcast lets the service's receivers run before the assertions.
     */
    private fun send(i: Intent) { ctx.sendBroadcast(i); shadowOf(getMainLooper()).idle() }

    private fun assertPlays(src: String, s: SensorService) {
        assertEquals(DataSource.toDataSource(src), shadowOf(s.mPlayer!!).dataSource)
        assertTrue(s.mPlayer!!.isPlaying)
    }

    @Test
    fun shakeSoundsAlarmWithVolumeVibrationTorchAndStopScreen() {
        pref.setMotionEnable(true); pref.setFlashLightEnabled(true); pref.setStopWithPin(true)
        sounds.setAlarmVolume(5)
        val c = start()
        // A z reading of 15, well above gravity, counts as a shake at the default sensitivity.
        sensor(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 15f)
        assertPlays(siren, c.get())
        assertEquals("MOTION", ALARM_TYPE)
        assertEquals(5, ctx.getSystemService(AudioManager::class.java)!!.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertTrue(vib.isVibrating)
        var torch = false
        // The torch is switched off the main thread, so this polls for up to 100 × 20 ms = 2 s
        // until it turns on.
        repeat(100) { if (!torch) { Thread.sleep(20); torch = shadowOf(cam).getTorchMode("0") } }
        assertTrue(torch)
        assertEquals(ActivityStopAlarm::class.java.name, shadowOf(ctx).nextStartedActivity.component!!.className)
        // the blink cycle (about 12.5 s) ends with the torch off
        Thread.sleep(13_000)
        // Polls for up to a further 250 × 20 ms = 5 s until the torch goes off.
        repeat(250) { if (torch) { Thread.sleep(20); torch = shadowOf(cam).getTorchMode("0") } }
        assertFalse(torch)
        c.destroy()
    }

    @Test
    fun eachTriggerPlaysItsToneAndPluggingBackSilences() {
        pref.setProximityEnabled(true); pref.setChargerEnable(true); pref.setHandsFreeEnable(true)
        sounds.setCustomRingTonesEnabled(true)
        sounds.setPocketAlarm("file:///p.mp3"); sounds.setChargerAlarm("file:///c.mp3")
        // no headset at start: the sticky unplugged state is not a removal
        @Suppress("DEPRECATION") ctx.sendStickyBroadcast(Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 0))
        val c = start(); val s = c.get()
        // A reading of 5 counts as far and starts nothing; 0 counts as covered and plays the
        // pocket tone.
        sensor(Sensor.TYPE_PROXIMITY, 5f)
        assertNull(s.mPlayer)
        sensor(Sensor.TYPE_PROXIMITY, 0f)
        assertPlays("file:///p.mp3", s)
        // Plugging in the charger stops both the tone and the vibration; unplugging it plays the
        // charger tone.
        send(Intent(Intent.ACTION_POWER_CONNECTED))
        assertNull(s.mPlayer); assertFalse(vib.isVibrating)
        send(Intent(Intent.ACTION_POWER_DISCONNECTED))
        assertPlays("file:///c.mp3", s)
        // Plugging a headset back in silences the alarm.
        send(Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 1))
        assertNull(s.mPlayer)
        // no tone stored for the headset: the default one
        send(Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 0))
        assertPlays(siren, s)
        assertEquals("HANDSFREE", ALARM_TYPE)
        // Stop with PIN is not set in this test, so no stop screen is opened.
        assertNull(shadowOf(ctx).nextStartedActivity)
        c.destroy()
    }

    @Test
    fun motionThresholdFollowsSensitivity() {
        pref.setMotionEnable(true)
        // Builds a fresh service for each level so that the intensity is read at creation, and
        // reports whether a player was made.
        fun alarms(level: String, d: Float): Boolean {
            pref.setMotionIntensity(level)
            val c = start()
            sensor(Sensor.TYPE_ACCELEROMETER, 0f, 0f, SensorManager.GRAVITY_EARTH + d)
            return (c.get().mPlayer != null).also { c.destroy() }
        }
        // Worked thresholds: HIGH fires at 1.5 above gravity, MEDIUM needs more than 1.5 but fires
        // at 3, and LOW needs more than 3 but fires at 5.
        assertEquals(listOf(true, false, true, false, true),
            listOf(alarms(HIGH, 1.5f), alarms(MEDIUM, 1.5f), alarms(MEDIUM, 3f), alarms(LOW, 3f), alarms(LOW, 5f)))
    }

    @Test
    fun notificationOpensStopScreenOnlyWithStopWithPinAndPin() {
        // Returns the class that the foreground notification's content intent targets, then
        // destroys the service.
        fun opens() = start().let { c ->
            shadowOf(shadowOf(c.get()).lastForegroundNotification.contentIntent).savedIntent.component!!.className.also { c.destroy() }
        }
        pref.setPIN("1234")
        assertEquals(HomeActivity::class.java.name, opens())
        pref.setStopWithPin(true)
        assertEquals(ActivityStopAlarm::class.java.name, opens())
        // "-1" is what getPIN returns when no PIN is stored, as the PIN creation test shows.
        pref.setPIN("-1")
        assertEquals(HomeActivity::class.java.name, opens())
    }
}
