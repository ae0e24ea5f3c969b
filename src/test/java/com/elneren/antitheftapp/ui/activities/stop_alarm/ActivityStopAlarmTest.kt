/*
 * Robolectric tests for ActivityStopAlarm's PIN pad. A correct PIN stops SensorService, finishes
 * the activity and clears ALARM_RUNNING. A wrong PIN empties the field, shows a toast, and leaves
 * back presses without effect.
 */
package com.elneren.antitheftapp.ui.activities.stop_alarm

import android.app.ActivityManager
import android.content.ComponentName
import android.view.View
import android.widget.TextView
import com.elneren.antitheftapp.R
import com.elneren.antitheftapp.service.SensorService
import com.elneren.antitheftapp.utils.constants.ALARM_RUNNING
import com.elneren.antitheftapp.utils.preference.Preference
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast

@RunWith(RobolectricTestRunner::class)
class ActivityStopAlarmTest {
    private val ctx = getApplication()
    /**
     * The stored PIN, the running-service list and the flag are all set before the activity is
     * built, so its creation already sees them.
     */
    private val a = ctx.run {
        Preference(this).setPIN("1234")
        shadowOf(getSystemService(ActivityManager::class.java)!!).setServices(listOf(ActivityManager.RunningServiceInfo().apply { service = ComponentName(this@run, SensorService::class.java) }))
        // ALARM_RUNNING is shared global state, and the first test sets it false, so each instance
        // sets it to true again.
        ALARM_RUNNING = true
        Robolectric.buildActivity(ActivityStopAlarm::class.java).setup().get()
    }
    private val digits = listOf(R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9)
    /**
     * it - '0' turns a digit character into an index; for example, '3' gives 3 and clicks btn3.
     */
    private fun type(pin: String) = pin.forEach { a.findViewById<View>(digits[it - '0']).performClick() }

    @Test
    fun rightPinStopsServiceAndCloses() {
        type("1234")
        assertEquals(SensorService::class.java.name, shadowOf(ctx).nextStoppedService.component!!.className)
        assertTrue(a.isFinishing)
        assertFalse(ALARM_RUNNING)
    }

    @Test
    fun wrongPinClearsAndToastsAndBackDoesNothing() {
        type("1243")
        assertEquals("Invalid PIN Entered", getTextOfLatestToast())
        assertEquals("", a.findViewById<TextView>(R.id.pinView).text.toString())
        a.onBackPressed()
        assertFalse(a.isFinishing)
        // Returns null when no stop was recorded, so back did not stop the service.
        assertNull(shadowOf(ctx).nextStoppedService)
        assertTrue(ALARM_RUNNING)
    }
}
