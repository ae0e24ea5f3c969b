/*
 * Runs a keypad screen that changes the stored PIN in three stages. The digit buttons append to
 * pinView, and each time four digits are present clicked() routes the entry by oldPinVerified and
 * confirmPin. The first stage checks the entry against Preference.getPIN(). The second keeps the
 * entry in newPin, and the third must equal it before setPIN saves it and the activity closes. A
 * mismatched confirmation returns to the second stage, not the first, because oldPinVerified stays
 * true.
 */
package com.elneren.antitheftapp.ui.activities.update_pin

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.elneren.antitheftapp.R
import com.elneren.antitheftapp.databinding.ActivityUpdatePinBinding
import com.elneren.antitheftapp.utils.preference.Preference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UpdatePinActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUpdatePinBinding
    /**
     * Holds the first entry of the new PIN until the confirmation is compared with it; it stays
     * empty until setUpForConfirmPin runs.
     */
    private var newPin = ""

    private var oldPinVerified: Boolean = false
    /**
     * Once oldPinVerified is true, false means the next four digits are the new PIN and true means
     * they are its confirmation.
     */
    private var confirmPin: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdatePinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        clickListener()
    }

    private fun proceed() {
        lifecycleScope.launch {
            if (validatedBothPin()) {
                Preference(this@UpdatePinActivity).setPIN(binding.pinView.text.toString())
                Toast.makeText(this@UpdatePinActivity, "Pin updated successfully", Toast.LENGTH_SHORT).show()
                // The coroutine is bound to the activity lifecycle, so finish() runs 500 ms after
                // the toast unless the activity is destroyed first.
                delay(500)
                finish()
            }
        }
    }

    private fun validatedBothPin(): Boolean {
        // Compares strings, so leading zeros count: "0123" matches only "0123".
        return if (binding.pinView.text.toString() == newPin) {
            true
        } else {
            binding.pinView.setText(null)
            binding.pinText.text = getString(R.string.enter_your_4_digit_pin)
            confirmPin = false
            Toast.makeText(this, "Both Pin Invalid", Toast.LENGTH_SHORT).show()
            false
        }
    }

    private fun clickListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btnClear.setOnClickListener {
            if (binding.pinView.text.toString().isNotEmpty()) {
                // Deletes only the last character and leaves the stage flags alone, so it corrects
                // digits within the current stage only.
                binding.pinView.text!!.delete(binding.pinView.text.toString().length - 1, binding.pinView.text.toString().length)
            }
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

    private fun clicked(value: Int) {
        binding.pinView.setText("${binding.pinView.text}$value")
        // Once four digits are in: check the old pin, then take the new pin, then its confirmation
        if (binding.pinView.text!!.length == 4) {
            if(!oldPinVerified) {
                if(validated()) {
                    setForNewPin()
                }
            } else {
                if (confirmPin) {
                    proceed()
                } else {
                    setUpForConfirmPin()
                }
            }
        }
    }

    private fun setUpForConfirmPin() {
        newPin = binding.pinView.text.toString()
        binding.pinView.setText(null)
        confirmPin = true
        binding.pinText.text = getString(R.string.reenter_your_4_digit_pin)
    }

    private fun setForNewPin() {
        oldPinVerified = true
        binding.pinView.setText(null)
        binding.pinText.text = getString(R.string.enter_your_4_digit_pin)
    }

    private fun validated(): Boolean {
        if (binding.pinView.text.toString().isNotEmpty()) {
            // Compares as integers, unlike the confirmation check: an entry of "0123" and a stored
            // "123" both become 123 and pass.
            return if (binding.pinView.text.toString().toInt() == Preference(this).getPIN()!!.toInt()) {
                true
            } else {
                binding.pinView.setText(null)
                Toast.makeText(this, "Invalid old pin entered", Toast.LENGTH_SHORT).show()
                false
            }
        }
        Toast.makeText(this, "Enter All Fields", Toast.LENGTH_SHORT).show()
        return false
    }
}
