/*
 * Runs the main screen: it binds the layout, makes the toolbar the action bar and links it and the
 * drawer's NavigationView to the navigation controller. The drawer's selection listener is then
 * replaced by one that handles store, settings, uninstall, exit and rating entries itself. The
 * rating state in Preference, where rateUs of 0 means no rating yet, decides both whether the rate
 * entry shows and what tapping it does.
 */
package com.elneren.antitheftapp.ui.activities.home

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView
import com.elneren.antitheftapp.R
import com.elneren.antitheftapp.databinding.ActivityHomeBinding
import com.elneren.antitheftapp.ui.activities.setting.SettingActivity
import com.elneren.antitheftapp.ui.dialogs.rate.DialogRating
import com.elneren.antitheftapp.ui.dialogs.uninstall_dialog.DialogUninstall
import com.elneren.antitheftapp.utils.preference.Preference

class HomeActivity : AppCompatActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityHomeBinding
    private var receiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBarHome.toolbar)

        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView
        // Clearing the tint lets each menu icon keep its own colors.
        navView.itemIconTintList = null
        val navController = findNavController(R.id.nav_host_fragment_content_home)

        // Only nav_home is top level, so it shows the drawer icon and other destinations show an
        // up arrow; the fallback returning false lets onSupportNavigateUp defer to the superclass.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_home
            ),
            drawerLayout
        ) { false }
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)
        // Hide the rate entry once the user has already rated
        if (Preference(this).rateUs!=0){
            val menu = navView.menu
            val menuSize = menu.size()
            // Only top-level items are walked, so an entry inside a submenu would not be found.
            for (i in 0 until menuSize) {
                val item = menu.getItem(i)
                if (item.itemId == R.id.nav_rate_us) {
                    item.isVisible = false
                }
            }
        }

        // Set after setupWithNavController, this replaces that listener, so items no longer
        // navigate through the graph; unmatched ids are still consumed by returning true.
        navView.setNavigationItemSelectedListener {
            when(it.itemId){
                R.id.nav_more_apps->{
                    gotoMoreApps()
                }
                R.id.nav_setting->{
                    gotoSetting()
                }
                R.id.nav_uninstall->{
                    // Closes the left-edge drawer first so it is not left open behind the dialog.
                    binding.drawerLayout.closeDrawer(Gravity.LEFT)
                    showUninstallDialog()
                }
                R.id.nav_exit->{
                    showExitConfirmation()
                }
                R.id.nav_rate_us->{
                    binding.drawerLayout.closeDrawer(Gravity.LEFT)
                    // Hiding runs only in onCreate, so after rating in this session the entry
                    // still shows and this check leads to the toast.
                    if (Preference(this).rateUs==0){
                        showRateUsDialog()
                    }else{
                        Toast.makeText(this,"Already Give Rate",Toast.LENGTH_SHORT).show()
                    }

                }
            }
            true
        }

    }

    private fun showExitConfirmation() {
        // Yes finishes only this activity; No passes a null listener, which just dismisses.
        AlertDialog.Builder(this)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setTitle("Exit Application")
            .setMessage("Are you sure you want to close this app")
            .setPositiveButton("Yes") { dialogInterface, i ->
                finish()
            }
            .setNegativeButton("No", null).show()
    }

    private fun showRateUsDialog() {
        DialogRating(this){
            Log.e("rate",it.toString())
            // A rating of 4 or 5 also opens the store listing; every value is stored either way.
            if (it>3){
                gotoMoreApps()
            }
            Preference(this).setRate(it)
        }.show()
    }

    private fun showUninstallDialog() {
        DialogUninstall(this).show()
    }

    private fun gotoMoreApps() {
        // The market: link needs an app to handle it; if none does, the https page opens instead,
        // and that second start is not guarded.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }

    }

    private fun gotoSetting() {
        startActivity(
            Intent(
                this,
                SettingActivity::class.java
            )
        )
    }


    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_home)
        // navigateUp opens the drawer at nav_home or goes up elsewhere.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }
}
