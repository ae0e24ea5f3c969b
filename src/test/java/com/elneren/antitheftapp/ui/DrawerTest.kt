/*
 * Covers the home screen's navigation drawer: settings, exit, rate us and uninstall. Each item is
 * triggered through the NavigationView menu as if it were tapped, and its result is read from the
 * newest dialog, the next started activity, or stored Preference values. The home activity is
 * built once per test instance, and JUnit creates a new instance for each test, so no test sees
 * another test's activity.
 */
package com.elneren.antitheftapp.ui

import android.app.Dialog
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.elneren.antitheftapp.R
import com.elneren.antitheftapp.service.AdminReceiver
import com.elneren.antitheftapp.ui.activities.home.HomeActivity
import com.elneren.antitheftapp.ui.activities.setting.SettingActivity
import com.elneren.antitheftapp.ui.dialogs.rate.DialogRating
import com.elneren.antitheftapp.ui.dialogs.uninstall_dialog.DialogUninstall
import com.elneren.antitheftapp.utils.preference.Preference
import com.google.android.material.navigation.NavigationView
import com.willy.ratingbar.ScaleRatingBar
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup()

    private fun menu() = home.get().findViewById<NavigationView>(R.id.nav_view).menu

    /**
     * Fires the menu item's action, idles so posted work runs, and returns the newest dialog,
     * which can be one left over from an earlier pick if this item opened none.
     */
    private fun pick(id: Int): Dialog? {
        menu().performIdentifierAction(id, 0)
        idle()
        return ShadowDialog.getLatestDialog()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun next() = shadowOf(app).nextStartedActivity

    /**
     * Sets the stars, submits them, and requires the rating dialog to dismiss itself.
     */
    private fun rate(stars: Float) {
        val dialog = pick(R.id.nav_rate_us) as DialogRating
        dialog.findViewById<ScaleRatingBar>(R.id.ratingBar).rating = stars
        dialog.findViewById<View>(R.id.btnRate).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun settingsOpensAndExitAsksBeforeFinishing() {
        pick(R.id.nav_setting)
        assertEquals(SettingActivity::class.java.name, next().component!!.className)
        val exit = pick(R.id.nav_exit) as AlertDialog
        // The exit dialog alone does not finish the activity; only its positive button does.
        assertFalse(home.get().isFinishing)
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(home.get().isFinishing)
    }

    @Test
    fun rateUsStoresRatingHidesItemAndHighRatingOpensStore() {
        rate(3f)
        // A 3-star rating is stored but opens no store page.
        assertEquals(3, Preference(app).rateUs)
        assertNull(next())
        // A second try is refused with a toast, and after recreation the item is hidden.
        pick(R.id.nav_rate_us)
        assertEquals("Already Give Rate", ShadowToast.getTextOfLatestToast())
        home.recreate()
        assertFalse(menu().findItem(R.id.nav_rate_us).isVisible)

        // Clearing the stored rating makes the item usable again after recreation.
        Preference(app).setRate(0)
        home.recreate()
        rate(4f)
        assertEquals(4, Preference(app).rateUs)
        // A 4-star rating opens the app's market page, so the store threshold lies between 3 and
        // 4.
        assertEquals("market://details?id=${app.packageName}", next().dataString)
    }

    @Test
    fun uninstallRemovesDeviceAdminThenOpensUninstall() {
        val dpm = app.getSystemService(DevicePolicyManager::class.java)
        val admin = ComponentName(app, AdminReceiver::class.java)
        shadowOf(dpm).setActiveAdmin(admin)
        val dialog = pick(R.id.nav_uninstall) as DialogUninstall
        // Deactivating removes the admin first, then starts the system uninstall for this package.
        dialog.findViewById<View>(R.id.deactivateBtn).performClick()
        assertFalse(dpm.isAdminActive(admin))
        val delete = next()
        assertEquals(Intent.ACTION_DELETE, delete.action)
        assertEquals("package:${app.packageName}", delete.dataString)
    }
}
