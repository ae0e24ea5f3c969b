/*
 * Shows and edits the anti-theft settings: alarm volume, motion sensitivity, flashlight,
 * vibration, dark theme and PIN lock. onCreate inflates the view binding, then initViews loads the
 * stored values into the widgets before any change listener is attached, so loading does not write
 * them back. Each listener then saves its own widget through Preference or Sounds. Switches save
 * on every change, and seekbars save only when the drag ends. Motion sensitivity is stored as a
 * LOW, MEDIUM or HIGH string, which findIntensity and getSavedProgress map to and from seekbar
 * steps 0, 1 and 2. Tapping a row opens another screen or the uninstall dialog.
 */
package com.elneren.antitheftapp.ui.activities.setting

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.elneren.antitheftapp.databinding.ActivitySettingBinding
import com.elneren.antitheftapp.ui.activities.custom_alarm.CustomAlarmActivity
import com.elneren.antitheftapp.ui.activities.pin.PinActivity
import com.elneren.antitheftapp.ui.activities.pin_setting.PinSetting
import com.elneren.antitheftapp.ui.activities.update_pin.UpdatePinActivity
import com.elneren.antitheftapp.ui.dialogs.uninstall_dialog.DialogUninstall
import com.elneren.antitheftapp.utils.constants.DEFAULT_PIN_VALUE
import com.elneren.antitheftapp.utils.constants.HIGH
import com.elneren.antitheftapp.utils.constants.LOW
import com.elneren.antitheftapp.utils.constants.MEDIUM
import com.elneren.antitheftapp.utils.preference.Preference
import com.elneren.antitheftapp.utils.preference.Sounds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any helper runs. Every other method reaches the widgets through
     * it, so none may be called before inflation.
     */
    private lateinit var binding: ActivitySettingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before the listeners are registered, so the widgets get their saved state silently.
        // If it ran later, every listener would fire and rewrite its value, and a checked PIN
        // switch with no PIN set would open the setup screen.
        initViews()
        clickListener()
        initUpdatePinSwitchListener()
        initFlashLightSwitchListener()
        initVibrateSwitchListener()
        initDarkThemeCheckListener()
        initAlarmVolumeCheckListener()
        initMotionIntensCheckListener()
        initPinEnableSwitchCheckListener()
    }

    private fun initPinEnableSwitchCheckListener() {
        binding.pinEnableSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Expects getPIN to return a non-null string of digits, which toInt turns into a
                // number to compare.
                val pin = Preference(this).getPIN()!!
                // A stored PIN of -1 means no PIN has been set up yet
                if (pin.toInt() == DEFAULT_PIN_VALUE) {
                    Toast.makeText(this, "Setup PIN First", Toast.LENGTH_SHORT).show()
                    // Unchecking from inside the listener fires it again with false, and that pass
                    // also stores disabled. The explicit write below gives the same final state.
                    binding.pinEnableSwitch.isChecked = false
                    gotoSetUpPIN()
                    Preference(this).setPinEnabled(false)

                } else {
                    Preference(this).setPinEnabled(true)
                }
            } else {
                Preference(this).setPinEnabled(false)
            }
        }
    }

    private fun gotoSetUpPIN() {
        lifecycleScope.launch {
            // Waits one second so the toast is seen before the PIN screen covers it. Running in
            // lifecycleScope means the launch is dropped if this activity is destroyed first.
            delay(1000L)
            startActivity(Intent(this@SettingActivity, PinActivity::class.java).putExtra("canGoBack", true))
        }
    }

    private fun initMotionIntensCheckListener() {
        binding.seekbarMotionSens.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                Log.e("seekbar progress", p0!!.progress.toString())
                // The floating label is shown only while the value is changing and is hidden again
                // in onStopTrackingTouch.
                if (binding.tvMotion.visibility == View.GONE) {
                    binding.tvMotion.visibility = View.VISIBLE
                }
                binding.tvMotion.text = findIntensity()
                binding.tvMotionIntenstity.text = findIntensity()
                // Move the label card along with the seekbar thumb
                val thumbBounds = binding.seekbarMotionSens.thumb.bounds
                val thumbXPosition = thumbBounds.left
                binding.cardMotion.x = thumbXPosition.toFloat()

            }

            override fun onStartTrackingTouch(p0: SeekBar?) {}

            override fun onStopTrackingTouch(p0: SeekBar?) {
                if (binding.tvMotion.visibility == View.VISIBLE) {
                    binding.tvMotion.visibility = View.GONE
                }
                // Saved only when the touch ends, so a drag from 0 to 2 stores one value, HIGH,
                // rather than one value for each step passed.
                Preference(this@SettingActivity).setMotionIntensity(findIntensity())
                Log.e("intensity", findIntensity())

            }

        })
    }

    /**
     * Maps the seekbar step to the stored string: 0 gives LOW, 1 gives MEDIUM, and any other
     * progress, such as 2, gives HIGH.
     */
    private fun findIntensity(): String {
        return when (binding.seekbarMotionSens.progress) {
            0 -> {
                LOW
            }
            1 -> {
                MEDIUM
            }
            else -> {
                HIGH
            }
        }
    }

    private fun initAlarmVolumeCheckListener() {
        binding.seekbarSound.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                if (binding.tvAlarmVolume.visibility == View.GONE) {
                    binding.tvAlarmVolume.visibility = View.VISIBLE
                }
                // The raw progress number appears both in the floating label and in the fixed
                // summary text.
                binding.tvAlarmVolume.text = p0!!.progress.toString()
                binding.tvSoundVolume.text = p0.progress.toString()
                // Move the label card along with the seekbar thumb
                val thumbBounds = binding.seekbarSound.thumb.bounds
                val thumbXPosition = thumbBounds.left
                binding.card.x = thumbXPosition.toFloat()
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {}

            override fun onStopTrackingTouch(p0: SeekBar?) {
                if (binding.tvAlarmVolume.visibility == View.VISIBLE) {
                    binding.tvAlarmVolume.visibility = View.GONE
                }
                val sounds = Sounds(this@SettingActivity)
                // Written on release as the plain progress integer, the same number initViews
                // reads back through getAlarmSoundVolume.
                sounds.setAlarmVolume(p0!!.progress)
            }

        })
    }

    private fun initDarkThemeCheckListener() {
        binding.darkModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                setNightMode()
            } else {
                setBrightmode()
            }
        }
    }

    private fun setBrightmode() {
        // Masks uiMode down to its night bits. If resources or configuration were null, the chain
        // yields null, which matches neither branch.
        val currentNightMode: Int? =
            this.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
        // Only a configuration that is currently dark needs the global mode switch. An undefined
        // mode (0) just records the choice, and an already light mode changes nothing.
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            Preference(this).setDarkThemeEnabled(false)
        } else if (currentNightMode == 0) {
            Preference(this).setDarkThemeEnabled(false)
        }
    }

    private fun setNightMode() {
        val currentNightMode =
            this.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
        // Mirrors setBrightmode. A light configuration switches the app-wide default to night,
        // which makes AppCompat recreate started activities in the new mode, while an undefined
        // mode (0) only stores the preference.
        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            Preference(this).setDarkThemeEnabled(true)
        } else if (currentNightMode == 0) {
            Preference(this).setDarkThemeEnabled(true)
        }
    }

    private fun initFlashLightSwitchListener() {

        // Stores the new checked state on every toggle, with no further checks.
        binding.flashLightSwitch.setOnCheckedChangeListener { _, isChecked ->
            Preference(this).setFlashLightEnabled(isChecked)
        }

    }

    private fun initVibrateSwitchListener() {
        binding.vibrateSwitch.setOnCheckedChangeListener { _, isChecked ->
            Preference(this).setVibrationEnabled(isChecked)
        }
    }

    private fun initViews() {
        binding.seekbarSound.progress = Sounds(this).getAlarmSoundVolume()
        binding.darkModeSwitch.isChecked = Preference(this).checkDarkThemeEnabled()
        binding.flashLightSwitch.isChecked = Preference(this).isFlashLightEnabled()
        binding.vibrateSwitch.isChecked = Preference(this).isVibrationEnabled()
        binding.seekbarMotionSens.progress = getSavedProgress()
        binding.pinEnableSwitch.isChecked = Preference(this).isPINEnabled()
        // The summary texts are filled here because the seekbar listeners that normally update
        // them are not attached yet.
        binding.tvSoundVolume.text = Sounds(this).getAlarmSoundVolume().toString()
        binding.tvMotionIntenstity.text =
            Preference(this).getMotionIntensity()
    }

    /**
     * Reverses findIntensity: HIGH gives 2 and MEDIUM gives 1, while LOW or any unrecognised
     * string gives 0.
     */
    private fun getSavedProgress(): Int {
        val intensity = Preference(applicationContext).getMotionIntensity()
        return if (intensity == HIGH) {
            2
        } else if (intensity == MEDIUM) {
            1
        } else {
            0
        }
    }

    private fun clickListener() {

        binding.apply {
            // The back arrow only finishes this screen. Settings were already saved by the
            // listeners, so nothing is lost.
            ivBack.setOnClickListener { finish() }
            pincodeLayout.setOnClickListener { gotoPinCodeScreen() }

            ringtoneLayout.setOnClickListener { startCustomAlarm() }

            pincodeLayout.setOnClickListener {
                startActivity(Intent(this@SettingActivity, PinSetting::class.java))
            }
            // Opens the uninstall dialog over this screen, with this activity as its context.
            uninstallLayout.setOnClickListener { showDialog() }
        }
    }

    private fun showDialog() {
        DialogUninstall(this).show()
    }

    private fun startCustomAlarm() {
        startActivity(Intent(this, CustomAlarmActivity::class.java))
    }

    private fun gotoPinCodeScreen() {
        startActivity(Intent(this, UpdatePinActivity::class.java))
    }

    private fun initUpdatePinSwitchListener() {
    }
}
