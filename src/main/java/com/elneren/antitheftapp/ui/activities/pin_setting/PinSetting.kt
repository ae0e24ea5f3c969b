/*
 * Lets the user reveal or mask the stored PIN, open the PIN change screen, and turn on stopping
 * the alarm with the PIN. The switch state is saved through Preference's stop-with-PIN flag. That
 * flag becomes true only when overlay permission is available (or not needed below Android Q) and
 * a PIN other than DEFAULT_PIN_VALUE is stored. If permission is missing, the system overlay
 * settings screen opens and onActivityResult carries on with the PIN check.
 */
package com.elneren.antitheftapp.ui.activities.pin_setting

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.elneren.antitheftapp.R
import com.elneren.antitheftapp.databinding.ActivityPinSettingBinding
import com.elneren.antitheftapp.ui.activities.pin.PinActivity
import com.elneren.antitheftapp.ui.activities.update_pin.UpdatePinActivity
import com.elneren.antitheftapp.utils.constants.DEFAULT_PIN_VALUE
import com.elneren.antitheftapp.utils.preference.Preference

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PinSetting : AppCompatActivity() {
    private lateinit var binding: ActivityPinSettingBinding
    /**
     * True while the real PIN is shown in the password field; toggleBtn uses it to choose between
     * showPin and hidePin.
     */
    private var isShown = false
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult.
     */
    private var ACTION_MANAGE_OVERLAY_PERMISSION_CODE = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPinSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        // The listener is attached here, so the isChecked assignment in onResume also calls
        // setupPermissionsAndCode whenever it changes the switch state.
        stopPinCheckChangeListener()
        clickListener()

    }

    private fun clickListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.changePinCodeLayout.setOnClickListener {
            Intent(this, UpdatePinActivity::class.java).apply {
                putExtra("canGoBack",true)
                startActivity(this)
            }
        }
        binding.toggleBtn.setOnClickListener {
            if (!isShown) {
                showPin()
            } else {
                hidePin()
            }

        }
    }


    private fun hidePin() {
        binding.toggleBtn.setImageResource(R.drawable.show)
        // Hiding writes the def_pin string resource into the field instead of the real PIN.
        binding.password.setText(getString(R.string.def_pin))
        isShown = false
    }

    private fun showPin() {
        // The stored PIN must be non-null and numeric. Equal to DEFAULT_PIN_VALUE means no PIN has
        // been set yet.
        val pin = Preference(this).getPIN()!!
        if (pin.toInt() == DEFAULT_PIN_VALUE) {
            Toast.makeText(this, "PIN Not Added Yet", Toast.LENGTH_SHORT).show()
        } else {
            binding.toggleBtn.setImageResource(R.drawable.hide)
            binding.password.setText(pin)
            isShown = true
        }
    }


    private fun stopPinCheckChangeListener() {
        binding.stopAlarmSwitch.setOnCheckedChangeListener { compoundButton, b ->
            setupPermissionsAndCode(b)
        }
    }

    private fun setupPermissionsAndCode(b: Boolean) {
        if (b) {
            // Check Draw Over Permission
            if (checkDrawOverlayPermission())
                // When permission is missing, the flag is saved as false for now and
                // onActivityResult calls checkPinSetup once permission is granted.
                checkPinSetup()
            else
                Preference(this).setStopWithPin(false)
        } else {

            Preference(this).setStopWithPin(false)
        }
    }

    private fun checkPinSetup() {
        val pin = Preference(this).getPIN()!!
        if (pin.toInt() == DEFAULT_PIN_VALUE) { //not setup
            Toast.makeText(this, "Setup PIN First", Toast.LENGTH_SHORT).show()
            // Unchecking the switch fires the listener again with false, which also saves the flag
            // as false.
            binding.stopAlarmSwitch.isChecked = false
            gotoSetUpPIN()
        } else {
            Preference(this).setStopWithPin(true)

        }
    }


    private fun checkDrawOverlayPermission(): Boolean {
        // check if we already have permission to draw over other apps
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true
        }
        return if (!Settings.canDrawOverlays(this)) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
            startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_CODE)
            false
        } else {
            true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not used; the permission is read again directly from Settings.
        if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_CODE) {
            if (Settings.canDrawOverlays(this)) {
                checkPinSetup()
            } else {
                Toast.makeText(this, "Permission Not Guaranteed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun gotoSetUpPIN() {
        lifecycleScope.launch {
            // The PIN setup screen opens one second after the toast. Because it runs in
            // lifecycleScope, it is cancelled if the activity is destroyed first.
            delay(1000)
            Intent(this@PinSetting, PinActivity::class.java).apply {
                putExtra("canGoBack", true)
                startActivity(this)
            }
        }
    }

    private fun initViews() {
        binding.toggleBtn.setImageResource(R.drawable.show)
    }

    override fun onResume() {
        super.onResume()
        val pref = Preference(this)
        // Re-reads the saved flag so the switch shows what was actually stored after returning
        // from settings or PIN screens.
        binding.stopAlarmSwitch.isChecked = pref.isStopWithPin()
    }
}
