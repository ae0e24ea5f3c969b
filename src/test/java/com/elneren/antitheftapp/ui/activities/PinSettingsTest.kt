/*
 * Covers PinSetting and UpdatePinActivity: showing the PIN, stop with PIN, and changing the PIN.
 * Stop with PIN depends on two conditions checked in order, the draw-over-apps permission and then
 * a stored PIN, and the overlay shadow decides which branch runs. PIN changes are typed as one run
 * of digits that the screen splits into 4-digit steps: old, new and confirm.
 */
package com.elneren.antitheftapp.ui.activities

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.elneren.antitheftapp.R
import com.elneren.antitheftapp.ui.activities.pin.PinActivity
import com.elneren.antitheftapp.ui.activities.pin_setting.PinSetting
import com.elneren.antitheftapp.ui.activities.update_pin.UpdatePinActivity
import com.elneren.antitheftapp.utils.preference.Preference
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PinSettingsTest {
    /**
     * A getter, so each read builds a new Preference over the application.
     */
    private val pref get() = Preference(RuntimeEnvironment.getApplication())
    private fun <T : View> Activity.v(id: Int): T = findViewById(id)
    private fun Activity.text(id: Int) = v<TextView>(id).text.toString()
    private fun <T : Activity> start(c: Class<T>) = Robolectric.buildActivity(c).setup().get()
    private fun Activity.type(digits: String) =
        digits.forEach { v<View>(resources.getIdentifier("btn$it", "id", packageName)).performClick() }

    @Test fun pinSettingShowsThePinOpensChangeAndStopsWithPin() {
        // Granting overlays up front lets the stop switch turn on with a single click.
        pref.setPIN("1234"); ShadowSettings.setCanDrawOverlays(true)
        val a = start(PinSetting::class.java)
        a.v<View>(R.id.toggleBtn).performClick(); assertEquals("1234", a.text(R.id.password))
        // While hidden, the field shows the def_pin string instead of the PIN.
        a.v<View>(R.id.toggleBtn).performClick(); assertEquals(a.getString(R.string.def_pin), a.text(R.id.password))
        a.v<View>(R.id.changePinCodeLayout).performClick()
        assertEquals(UpdatePinActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        a.v<View>(R.id.stopAlarmSwitch).performClick(); assertTrue(pref.isStopWithPin())
    }

    @Test fun stopWithPinNeedsOverlayPermissionThenAPin() {
        val a = start(PinSetting::class.java); val sw = a.v<CompoundButton>(R.id.stopAlarmSwitch)
        // With no PIN stored, showing it is refused with a toast.
        a.v<View>(R.id.toggleBtn).performClick(); assertEquals("PIN Not Added Yet", getTextOfLatestToast())
        sw.performClick()
        val ask = shadowOf(a).nextStartedActivity
        // Without the overlay permission, the click only asks for it and stores nothing.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.action); assertFalse(pref.isStopWithPin())
        // A cancelled request with the permission still missing is reported with a toast.
        shadowOf(a).receiveResult(ask, Activity.RESULT_CANCELED, null)
        assertEquals("Permission Not Guaranteed", getTextOfLatestToast())
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, null)
        // The permission is now granted but no PIN exists, so the switch stays off.
        assertEquals("Setup PIN First", getTextOfLatestToast()); assertFalse(sw.isChecked || pref.isStopWithPin())
        // A second later the screen sends the user to create a PIN.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(PinActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test fun changePinTakesOldNewAndConfirm() {
        pref.setPIN("1234")
        val a = start(UpdatePinActivity::class.java)
        // Worked entry: 1234 as the old PIN, 5678 as the new one and 5678 as the confirmation.
        a.type("123456785678")
        assertEquals("5678", pref.getPIN()); assertEquals("Pin updated successfully", getTextOfLatestToast())
        // The screen finishes after a delay of up to 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); assertTrue(a.isFinishing)
    }

    @Test fun changePinRefusesAWrongOldPinAndAMismatch() {
        pref.setPIN("1234")
        val a = start(UpdatePinActivity::class.java)
        // A wrong old PIN is rejected after its 4 digits, so the next 12 digits start again at the
        // old-PIN step.
        a.type("1111"); assertEquals("Invalid old pin entered", getTextOfLatestToast())
        // Old 1234, new 5678 and confirmation 5679 do not match, so the PIN is unchanged and the
        // field is cleared.
        a.type("123456785679"); assertEquals("Both Pin Invalid", getTextOfLatestToast())
        assertEquals("1234", pref.getPIN()); assertEquals("", a.text(R.id.pinView))
        assertEquals(a.getString(R.string.enter_your_4_digit_pin), a.text(R.id.pinText))
        // After a mismatch, only the new PIN and its confirmation are asked for; the old one is
        // not asked again.
        a.type("43214321"); assertEquals("4321", pref.getPIN())
    }
}
