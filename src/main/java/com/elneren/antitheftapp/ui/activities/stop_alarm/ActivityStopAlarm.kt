/*
 * Shows a PIN pad over the lock screen so the running alarm can be stopped. Each digit button
 * appends to the PIN field, and the fourth digit triggers a check against the stored PIN. A match
 * clears ALARM_RUNNING, stops SensorService if it is running and closes the screen. A mismatch
 * empties the field and shows a toast. Back is ignored.
 */
package com.elneren.antitheftapp.ui.activities.stop_alarm

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.elneren.antitheftapp.databinding.ActivityStopAlarmBinding
import com.elneren.antitheftapp.service.SensorService
import com.elneren.antitheftapp.utils.constants.ALARM_RUNNING
import com.elneren.antitheftapp.utils.preference.Preference

class ActivityStopAlarm : AppCompatActivity() {

    private lateinit var binding : ActivityStopAlarmBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStopAlarmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Show over the lock screen and wake the display
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )


        clickListener()
    }

    private fun clickListener() {

        binding.btnClear.setOnClickListener {
            // Removes only the last character, and does nothing on an empty field.
            if (binding.pinView.text.toString().isNotEmpty())
                binding.pinView.text!!.delete(
                    binding.pinView.text.toString().length - 1,
                    binding.pinView.text.toString().length
                )
        }

        binding.btn0.setOnClickListener {
            clicked(0)
        }
        binding.btn1.setOnClickListener {
            clicked(1)
        }
        binding.btn2.setOnClickListener {
            clicked(2)
        }
        binding.btn3.setOnClickListener {
            clicked(3)
        }
        binding.btn4.setOnClickListener {
            clicked(4)
        }
        binding.btn5.setOnClickListener {
            clicked(5)
        }
        binding.btn6.setOnClickListener {
            clicked(6)
        }
        binding.btn7.setOnClickListener {
            clicked(7)
        }
        binding.btn8.setOnClickListener {
            clicked(8)
        }
        binding.btn9.setOnClickListener {
            clicked(9)
        }

    }

    /**
     * The check runs only when the length reaches exactly four: typing 1, 2, 3 leaves "123"
     * unchecked, and then 4 makes "1234" and calls proceed.
     */
    private fun clicked(i: Int) {
        binding.pinView.setText(binding.pinView.text.toString() + i)
        if (binding.pinView.text!!.length == 4) {
            proceed()
        }
    }

    private fun proceed() {
        if (validated())
            authenticateUser()
    }

    /**
     * This is reached only through clicked at four digits, so on that path the empty-field toast
     * does not show.
     */
    private fun validated(): Boolean {
        if (binding.pinView.text.toString().isEmpty()) {
            Toast.makeText(this, "Enter Pin to Proceed", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun authenticateUser() {

        // The stored and typed PINs are both parsed from text and compared as integers.
        val pin = Preference(this).getPIN()!!.toInt()
        if (pin==binding.pinView.text.toString().toInt() ){
            stopService()
        }
        else {
            // Emptying the field lets the next four digits form a fresh attempt.
            binding.pinView.setText(null)
            Toast.makeText(
                this,
                "Invalid PIN Entered",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun stopService() {
        // The flag is cleared and the stop request is sent only when SensorService shows up as
        // running. finish runs either way.
        if (isMyServiceRunning(SensorService::class.java)) {
            ALARM_RUNNING = false
            stopService(Intent(this, SensorService::class.java))
        }
        finish()
    }

    /**
     * Walks the running services and returns true at the first one whose class name equals the
     * given class's fully qualified name.
     */
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    // Back is ignored; the alarm can only be dismissed with the PIN
    override fun onBackPressed() {

    }

}
