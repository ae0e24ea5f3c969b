/*
 * Robolectric tests drive HomeActivity's home screen through its switches and its start button,
 * with the main looper's clock advanced by hand. The first test turns motion on, presses start,
 * and watches a countdown. The countdown ends in a start request for SensorService, and the
 * service is then created to check its foreground notification. A second press stops the service
 * and resets the motion switch. The second test checks which toast each refused switch or start
 * press shows when no choice is made or the charger or headset is missing. JUnit makes a new
 * instance per test, so each test gets a freshly set-up activity.
 */
package com.elneren.antitheftapp.ui.activities.home.ui.home

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Looper.getMainLooper
import android.widget.CompoundButton
import android.widget.TextView
import com.elneren.antitheftapp.R
import com.elneren.antitheftapp.service.SensorService
import com.elneren.antitheftapp.ui.activities.home.HomeActivity
import com.elneren.antitheftapp.utils.preference.Preference
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val ctx = getApplication()
    private val a = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val start = a.findViewById<TextView>(R.id.startBtn)
    private fun switch(id: Int) = a.findViewById<CompoundButton>(id)
    /**
     * Advances the main looper's clock by s seconds and runs the callbacks that fall due; the
     * countdown moves only through these calls.
     */
    private fun idle(s: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(s))

    @Test
    fun startCountsDownToForegroundServiceAndStopStopsIt() {
        // Registers an accelerometer and a camera with id "0" in the shadow system services before
        // the motion switch is clicked.
        shadowOf(ctx.getSystemService(SensorManager::class.java)!!).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        shadowOf(ctx.getSystemService(CameraManager::class.java)!!).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        switch(R.id.switchMotion).performClick()
        start.performClick()
        // After 1 second the counter shows "3" and no service has been requested yet; after 3 more
        // seconds (4 in total) the start intent is there.
        idle(1)
        assertEquals("3", a.findViewById<TextView>(R.id.tvCounter).text.toString())
        assertNull(shadowOf(ctx).peekNextStartedService())
        idle(3)
        val i = shadowOf(ctx).nextStartedService
        assertEquals(SensorService::class.java.name, i.component!!.className)
        // Robolectric records started services without running them, so the service is built from
        // the captured intent to read its foreground notification.
        val c = Robolectric.buildService(SensorService::class.java, i).create()
        assertEquals("THEFT_APP_CHANNEL", shadowOf(c.get()).lastForegroundNotification.channelId)
        assertEquals("STOP", start.text.toString())
        start.performClick()
        assertEquals(SensorService::class.java.name, shadowOf(ctx).nextStoppedService.component!!.className)
        assertEquals("START", start.text.toString())
        // Stopping clears both the visible switch and the stored motion preference.
        assertFalse(switch(R.id.switchMotion).isChecked || Preference(ctx).checkIfMotionEnabled())
        c.destroy()
    }

    @Test
    fun switchesAndStartRefuseWithoutChoiceChargerOrHeadset() {
        // The broadcast is sticky, so a later read of the battery state sees the last status sent
        // here.
        fun battery(s: Int) = ctx.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, s))
        fun headset(on: Boolean) { ctx.getSystemService(AudioManager::class.java)!!.isWiredHeadsetOn = on }
        // Clicks the switch, expects it to stay unchecked and expects the given toast text.
        fun refuses(id: Int, toast: String) { switch(id).performClick(); assertFalse(switch(id).isChecked); assertEquals(toast, getTextOfLatestToast()) }
        fun startRefuses(toast: String) { start.performClick(); assertEquals(toast, getTextOfLatestToast()) }
        startRefuses("Select at-least one choice")
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING)
        refuses(R.id.switchCharger, "Connect To charger")
        battery(BatteryManager.BATTERY_STATUS_CHARGING)
        switch(R.id.switchCharger).performClick()
        assertTrue(Preference(ctx).checkIfChargerEnabled())
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING)
        // The charger was enabled while charging and unplugged afterwards, so start is refused
        // with a different message from the switch's.
        startRefuses("Connect To Charger First")
        // Turns the charger switch back off so the headset checks run without it.
        switch(R.id.switchCharger).performClick()
        refuses(R.id.handFreeSwitch, "Plug-in HandsFree First")
        headset(true)
        switch(R.id.handFreeSwitch).performClick()
        headset(false)
        startRefuses("Connect To HandsFree First")
        // Five seconds is more than the 4-second countdown, so any refused press that had started
        // a countdown would have requested the service by now.
        idle(5)
        assertNull(shadowOf(ctx).peekNextStartedService())
        assertEquals("START", start.text.toString())
    }
}
