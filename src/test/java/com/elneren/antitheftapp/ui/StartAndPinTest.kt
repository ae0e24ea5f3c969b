/*
 * Checks the start path and PIN entry: the splash screen's next button, creating a PIN, and
 * unlocking with a stored one. Digits are entered by tapping buttons found by resource name, and
 * results are read from toasts, the stored PIN in Preference, and the activity the screen starts.
 * A stored PIN of "-1" means that none is set.
 */
package com.elneren.antitheftapp.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.elneren.antitheftapp.R
import com.elneren.antitheftapp.ui.activities.home.HomeActivity
import com.elneren.antitheftapp.ui.activities.pin.PinActivity
import com.elneren.antitheftapp.ui.activities.splash.SplashActivity
import com.elneren.antitheftapp.utils.preference.Preference
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartAndPinTest {
    private val pref = Preference(RuntimeEnvironment.getApplication())

    /**
     * Each character looks up a button id named btn plus that character, so only characters that
     * have such a button can be typed.
     */
    private fun Activity.type(digits: String) = digits.forEach {
        findViewById<View>(resources.getIdentifier("btn$it", "id", packageName)).performClick()
    }

    private fun Activity.pinText() = findViewById<EditText>(R.id.pinView).text.toString()

    /**
     * Taps next on a new splash screen and returns the splash together with the intent it started;
     * the splash must be finishing.
     */
    private fun next(): Pair<Activity, Intent> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.findViewById<View>(R.id.nextBtn).performClick()
        assertTrue(splash.isFinishing)
        return splash to shadowOf(splash).nextStartedActivity
    }

    @Test
    fun splashNextOpensHomeOrPinWhenPinAtStartIsOn() {
        // With no PIN, next goes straight to home.
        assertEquals(HomeActivity::class.java.name, next().second.component!!.className)
        pref.setPIN("1234")
        pref.setPinEnabled(true)
        val pin = next().second
        assertEquals(PinActivity::class.java.name, pin.component!!.className)
        // A PIN at start opens PinActivity with both canGoBack and gotoHome set to true.
        assertTrue(pin.getBooleanExtra("canGoBack", false) && pin.getBooleanExtra("gotoHome", false))
    }

    @Test
    fun createPinTwiceStoresItMismatchRestartsClearRemovesLastDigit() {
        val pin = Robolectric.buildActivity(PinActivity::class.java).setup().get()
        // Worked entry: "12" and then clear leaves "1", and "234" completes a first entry of 1234.
        pin.type("12")
        pin.findViewById<View>(R.id.btn_clear).performClick()
        assertEquals("1", pin.pinText())
        pin.type("234")
        // A confirmation of 1299 does not match 1234, so nothing is stored and creation starts
        // over.
        pin.type("1299")
        assertEquals("Pin Not Matched", ShadowToast.getTextOfLatestToast())
        assertEquals("-1", pref.getPIN())
        // Eight digits: 1234 as the first entry and 1234 again as the confirmation.
        pin.type("12341234")
        assertEquals("PIN Created Successfully", ShadowToast.getTextOfLatestToast())
        assertEquals("1234", pref.getPIN())
        assertEquals(HomeActivity::class.java.name, shadowOf(pin).nextStartedActivity.component!!.className)
    }

    @Test
    fun storedPinRightOpensHomeWrongIsRejected() {
        pref.setPIN("4321")
        val pin = Robolectric.buildActivity(PinActivity::class.java).setup().get()
        // A wrong PIN clears the field and starts nothing.
        pin.type("1111")
        assertEquals("Invalid PIN Entered", ShadowToast.getTextOfLatestToast())
        assertEquals("", pin.pinText())
        assertNull(shadowOf(pin).nextStartedActivity)
        pin.type("4321")
        assertEquals(HomeActivity::class.java.name, shadowOf(pin).nextStartedActivity.component!!.className)
        assertTrue(pin.isFinishing)
    }
}
