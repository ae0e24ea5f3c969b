/*
 * Checks SettingActivity, where the sound and motion seek bars, the switches and the rows open
 * other screens and write to Preference or Sounds. It also checks that stored values come back as
 * the initial state of those controls, and that a stored dark theme is applied by the splash
 * screen. Because a night mode change recreates every live AppCompat activity, each test starts
 * and ends by clearing AppCompat's static state.
 */
package com.elneren.antitheftapp.ui.activities

import android.app.Activity
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.elneren.antitheftapp.R
import com.elneren.antitheftapp.ui.activities.custom_alarm.CustomAlarmActivity
import com.elneren.antitheftapp.ui.activities.pin.PinActivity
import com.elneren.antitheftapp.ui.activities.pin_setting.PinSetting
import com.elneren.antitheftapp.ui.activities.setting.SettingActivity
import com.elneren.antitheftapp.ui.activities.splash.SplashActivity
import com.elneren.antitheftapp.ui.dialogs.uninstall_dialog.DialogUninstall
import com.elneren.antitheftapp.utils.preference.Preference
import com.elneren.antitheftapp.utils.preference.Sounds
import org.junit.After
import org.junit.Before
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private fun <T : View> Activity.v(id: Int): T = findViewById(id)
    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    /**
     * The class name of the next started activity, or null when nothing was started.
     */
    private fun Activity.next() = shadowOf(this).nextStartedActivity?.component?.className

    private val app get() = RuntimeEnvironment.getApplication()

    // AppCompat keeps every activity that was never destroyed, from any test, and recreates them
    // all on a night mode change: start and end each test without them, as a fresh app process.
    @Before @After fun fresh() {
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        // The default night mode is static, so it is reset to follow the system before another
        // test runs.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test fun settingsStoreChoicesAndOpenTheirScreens() {
        val a = settings()
        for ((id, p) in listOf(R.id.seekbarSound to 12, R.id.seekbarMotionSens to 1)) a.v<SeekBar>(id).let {
            // Setting progress from code does not call onStopTrackingTouch, so the test calls it
            // directly.
            it.progress = p; shadowOf(it).onSeekBarChangeListener.onStopTrackingTouch(it)
        }
        // Each click flips the stored value: the flashlight goes from off to on, and vibration
        // ends up off, so it starts on.
        a.v<View>(R.id.flashLightSwitch).performClick(); a.v<View>(R.id.vibrateSwitch).performClick()
        val p = Preference(a)
        // Worked mapping: a motion sensitivity of progress 1 is stored and shown as "Medium".
        assertEquals(12, Sounds(a).getAlarmSoundVolume()); assertEquals("Medium", p.getMotionIntensity())
        assertEquals("12 Medium", "${a.v<TextView>(R.id.tvSoundVolume).text} ${a.v<TextView>(R.id.tvMotionIntenstity).text}")
        assertTrue(p.isFlashLightEnabled()); assertFalse(p.isVibrationEnabled())
        a.v<View>(R.id.ringtoneLayout).performClick(); assertEquals(CustomAlarmActivity::class.java.name, a.next())
        a.v<View>(R.id.pincodeLayout).performClick(); assertEquals(PinSetting::class.java.name, a.next())
        a.v<View>(R.id.uninstallLayout).performClick(); assertTrue(ShadowDialog.getLatestDialog().let { it is DialogUninstall && it.isShowing })
        // Idling lets the recreation caused by the night mode change run before the preference is
        // read.
        a.v<View>(R.id.darkModeSwitch).performClick(); shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Preference(a).checkDarkThemeEnabled())
    }

    @Test fun savedSettingsAreShown() {
        Preference(app).run { setMotionIntensity("Medium"); setPIN("1234"); setPinEnabled(true); setFlashLightEnabled(true) }
        Sounds(app).setAlarmVolume(7)
        val a = settings()
        // A stored "Medium" comes back as progress 1, the same mapping the seek bar uses when
        // saving.
        assertEquals(listOf(7, 1), listOf(R.id.seekbarSound, R.id.seekbarMotionSens).map { a.v<SeekBar>(it).progress })
        assertEquals("7 Medium", "${a.v<TextView>(R.id.tvSoundVolume).text} ${a.v<TextView>(R.id.tvMotionIntenstity).text}")
        assertTrue(a.v<CompoundButton>(R.id.pinEnableSwitch).isChecked && a.v<CompoundButton>(R.id.flashLightSwitch).isChecked)
    }

    @Test fun pinAtStartNeedsAPin() {
        val a = settings(); val sw = a.v<CompoundButton>(R.id.pinEnableSwitch)
        // Without a PIN, turning on the PIN at start is refused and the switch stays off.
        sw.performClick()
        assertEquals("Setup PIN First", ShadowToast.getTextOfLatestToast())
        assertFalse(sw.isChecked || Preference(a).isPINEnabled()); assertNull(a.next())
        // A second later PinActivity is opened so that a PIN can be created.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(PinActivity::class.java.name, a.next())
        // With a PIN stored, the same click turns the option on.
        Preference(a).setPIN("1234"); sw.performClick()
        assertTrue(sw.isChecked && Preference(a).isPINEnabled())
    }

    @Test fun storedDarkThemeIsAppliedAtStart() {
        Preference(app).setDarkThemeEnabled(true)
        val s = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash screen applies the stored theme, so its configuration reports night mode.
        assertEquals(UI_MODE_NIGHT_YES, s.resources.configuration.uiMode and UI_MODE_NIGHT_MASK)
    }
}
