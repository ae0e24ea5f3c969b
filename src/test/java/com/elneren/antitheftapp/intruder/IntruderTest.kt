/*
 * Exercises the intruder feature under Robolectric: the settings dialog opened from the home
 * screen, the checks that refuse bad input, the switch that turns intruder mode on, and the screen
 * that lists captured pictures. Every test shares the application context, so values written
 * through Intruder are the ones the activities read back. The main looper is advanced by hand with
 * idle, so posted and delayed work such as the countdown to the lock only runs when a test asks
 * for it. Permissions and device admin are set on shadows before the home activity is built, and
 * they decide which path the intruder switch takes.
 */
package com.elneren.antitheftapp.intruder

import android.Manifest.permission.*
import android.app.Dialog
import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.graphics.Bitmap
import android.location.LocationManager
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elneren.antitheftapp.R
import com.elneren.antitheftapp.service.AdminReceiver
import com.elneren.antitheftapp.ui.activities.home.HomeActivity
import com.elneren.antitheftapp.ui.activities.intruder_images.IntruderImages
import com.elneren.antitheftapp.utils.preference.Intruder
import com.karumi.dexter.DexterActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IntruderTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read builds a new Intruder over the application instead of holding one
     * instance for the whole test.
     */
    private val pref get() = Intruder(app)
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Moves the main looper clock forward by ms and runs whatever is due; the default of 0 runs
     * only tasks that are already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup()
    private fun <T : View> Dialog.v(id: Int) = findViewById<T>(id)
    private fun Dialog.click(id: Int) = v<View>(id).performClick()
    /**
     * Granting camera and both location permissions up front lets the switch go straight to the
     * device-admin step, unlike the denied test, which has to pass through DexterActivity.
     */
    private fun grant() = shadowOf(app).grantPermissions(CAMERA, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    /**
     * Marks AdminReceiver as an active admin on the DevicePolicyManager shadow, as if the user had
     * accepted the admin prompt.
     */
    private fun admin() = shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(ComponentName(app, AdminReceiver::class.java))
    private fun locked() = app.getSystemService(KeyguardManager::class.java).isDeviceLocked
    /**
     * Builds a fresh home activity and taps the intruder row, then assumes that the tap opened a
     * dialog and returns the latest one.
     */
    private fun dialog(): Dialog {
        home().get().findViewById<View>(R.id.intruderLayout).performClick()
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun intruderSettings() {
        val d = dialog()
        // The first click on btnEdit opens the email for editing and the second saves it; the
        // checks test shows that the button reads "SAVE" while editing is open.
        d.click(R.id.btnEdit); d.v<EditText>(R.id.etEmail).setText("a@b.co"); d.click(R.id.btnEdit)
        d.v<CompoundButton>(R.id.switchMail).isChecked = false
        // Unchecking the mail switch shows a second dialog on top; after closing it, the app
        // password row of the settings dialog is expected to be visible.
        ShadowDialog.getLatestDialog().v<View>(R.id.btnClose).performClick()
        assertEquals(View.VISIBLE, d.v<View>(R.id.appPassWordLayout).visibility)
        d.v<EditText>(R.id.et_password).setText("pw"); d.click(R.id.btnAddPass)
        d.v<CompoundButton>(R.id.selfieSwitch).isChecked = true
        d.v<CompoundButton>(R.id.location_switch).isChecked = true
        d.v<CompoundButton>(R.id.alarm_switch).isChecked = false
        // One tap on add moves the attempt count from its default of 3 to the 4 checked below.
        d.click(R.id.addBtn)
        with(pref) {
            // The values are compared as one list in a fixed order: email, support mail, app
            // password, selfie, location, alarm and attempts.
            assertEquals(listOf("a@b.co", false, "pw", true, true, false, 4),
                listOf(getUserEmail(), isSupportMail, getUserAppPassword(), isEmailSelfie, isIntruderLocationEnabled, isAlarmEnabled, noOfAttempts))
        }
        // Opening the images both dismisses the settings dialog and starts IntruderImages.
        d.click(R.id.intruderImages)
        assertFalse(d.isShowing)
        assertEquals(IntruderImages::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun intruderSettingsChecks() {
        pref.setUserAppPass("pw")
        val d = dialog()
        d.click(R.id.btnEdit)
        // Each pair is an input and the toast it must produce: an empty field, then an address
        // with no dot after the @.
        for ((text, msg) in listOf("" to "Enter Email", "a@b" to "Enter Valid Email")) {
            d.v<EditText>(R.id.etEmail).setText(text); d.click(R.id.btnEdit)
            // The button still reading "SAVE" shows that a refused email keeps the field in edit
            // mode.
            assertEquals(msg, toast()); assertEquals("SAVE", d.v<TextView>(R.id.btnEdit).text)
        }
        assertNull(pref.getUserEmail())
        d.v<EditText>(R.id.et_password).setText(""); d.click(R.id.btnAddPass)
        assertEquals("Enter App Password", toast()); assertNull(pref.getUserAppPassword())
        // Worked count: 3 becomes 4, then 5, and the third tap is refused, so 5 is the maximum.
        repeat(3) { d.click(R.id.addBtn) }
        assertEquals("Can not add more than 5", toast()); assertEquals(5, pref.noOfAttempts)
        // Worked count: 5 becomes 4, 3, 2 and 1, and the fifth tap is refused, so 1 is the
        // minimum.
        repeat(5) { d.click(R.id.removeBtn) }
        assertEquals("Can not be zero", toast()); assertEquals(1, pref.noOfAttempts)
        d.v<CompoundButton>(R.id.alarm_switch).isChecked = false
        d.v<CompoundButton>(R.id.alarm_switch).isChecked = true
        // Toggling the alarm switch by itself must not turn intruder mode on.
        assertFalse(pref.isIntruderEnabled())
    }

    @Test
    fun intruderModeOn() {
        pref.setUserEmail("a@b.co")
        grant()
        val c = home()
        // Setting isChecked from code fires the switch listener just as a tap does.
        c.get().findViewById<CompoundButton>(R.id.intruderSwitch).isChecked = true
        idle()
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, shadowOf(app).nextStartedActivity.action)
        admin()
        // Pausing and resuming lets the home screen notice the admin granted by admin(); only
        // after that is the mode enabled and the counter shown.
        c.pause().resume()
        assertTrue(pref.isIntruderEnabled())
        assertEquals(View.VISIBLE, c.get().findViewById<View>(R.id.tvCounter).visibility)
        // 4000 ms is long enough for the countdown shown in tvCounter to end in a device lock.
        idle(4000)
        assertTrue(locked())
    }

    @Test
    fun intruderModeAfterPermissionDenied() {
        pref.setUserEmail("a@b.co")
        // Makes Dexter treat the camera request as one that needs a rationale.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(CAMERA, true)
        home().get().findViewById<CompoundButton>(R.id.intruderSwitch).isChecked = true
        idle()
        // The permission flow runs in its own activity, built here from the intent the switch
        // started, so that its requests can be answered.
        val a = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        val asked = shadowOf(a).lastRequestedPermission
        // Every permission that was asked for is answered as denied.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PERMISSION_DENIED })
        idle()
        // Even after the denial, the flow goes on to ask for device admin.
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun intruderModeWithAdminAndGps() {
        pref.setUserEmail("a@b.co"); pref.isIntruderLocationEnabled = true
        grant(); admin()
        val h = home().get()
        h.findViewById<CompoundButton>(R.id.intruderSwitch).isChecked = true
        idle()
        // With permissions and admin already present, no activity is started; the mode is on at
        // once and the lock message is shown.
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(pref.isIntruderEnabled())
        assertEquals(h.getString(R.string.going_to_lock), h.findViewById<TextView>(R.id.tvMessage).text)
        idle(4000)
        assertTrue(locked())
    }

    @Test
    fun intruderModeRefusals() {
        grant()
        val sw = home().get().findViewById<CompoundButton>(R.id.intruderSwitch)
        // Each refusal must show msg, flip the switch back off and leave intruder mode disabled.
        fun on(msg: String) {
            sw.isChecked = true; idle()
            assertEquals(msg, toast()); assertFalse(sw.isChecked); assertFalse(pref.isIntruderEnabled())
        }
        // With no email stored, the settings dialog is also opened.
        on("Add Email Address First")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // With support mail off, both an email and an app password are needed; once the email is
        // set, only the password is missing.
        pref.isSupportMail = false
        on("Add Email and App Password First")
        pref.setUserEmail("a@b.co")
        on("Add App Password First")
        // Support mail is on again, but the alarm is off and this test enables no other trigger.
        pref.isSupportMail = true; pref.isAlarmEnabled = false
        on("Turn on Intruder Alarm, Email or Location")
        pref.isIntruderLocationEnabled = true
        // With location tracking on but the GPS provider off, the switch is refused.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        on("Enable GPS For Intruder Location")
        // About 800 ms later the system location settings screen is opened.
        idle(800)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun intruderImages() {
        // The pictures are written where IntruderImages reads them: the app's external Pictures
        // directory.
        val dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // Two files with different modification times; the list index gives each file its name.
        val files = listOf(1_600_000_000_000, 1_700_000_000_000).mapIndexed { i, t ->
            File(dir, "$i.jpg").apply {
                // A 4x4 bitmap saved as JPEG is enough for a decodable image file.
                outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
                setLastModified(t)
            }
        }
        val a = Robolectric.buildActivity(IntruderImages::class.java).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.recyclerview)
        // Without measure and layout, the RecyclerView creates no child views and childCount stays
        // 0.
        rv.measure(0, 0); rv.layout(0, 0, 480, 1600)
        val fmt = SimpleDateFormat("dd-MM-yyyy hh:mm a")
        // Compared as sets, so the order in which the adapter lists the files does not matter.
        assertEquals(files.map { fmt.format(it.lastModified()) }.toSet(),
            (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.date_time).text.toString() }.toSet())
        // Tapping a picture opens a preview dialog, and its back button dismisses it.
        rv.getChildAt(0).performClick()
        val d = ShadowDialog.getLatestDialog()
        assertTrue(d.isShowing)
        d.click(R.id.ivBack)
        assertFalse(d.isShowing)
    }
}
