/*
 * Runs a four-digit PIN keypad that either creates a PIN or checks the stored one. Each digit
 * appends to pinView, and the fourth digit calls proceed. proceed routes by isNewUser and
 * reEnterPin: a new user types the PIN twice before it is saved, and an existing user is compared
 * against Preference. The intent flags canGoBack and gotoHome decide whether back works and where
 * success leads.
 */
package com.elneren.antitheftapp.ui.activities.pin

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.elneren.antitheftapp.R
import com.elneren.antitheftapp.databinding.ActivityPinBinding
import com.elneren.antitheftapp.ui.activities.home.HomeActivity
import com.elneren.antitheftapp.utils.constants.DEFAULT_PIN_VALUE
import com.elneren.antitheftapp.utils.preference.Preference

class PinActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPinBinding

    private lateinit var firstPin: String

    /**
     * These are read from the intent in initViews and both default to false. A launch without
     * extras therefore hides the back arrow, ignores back presses and opens HomeActivity on
     * success.
     */
    private var canGoBack: Boolean = false
    private var gotoHome: Boolean = false
    /**
     * reEnterPin is true only between the first new-PIN entry and its confirmation, while firstPin
     * holds that first entry.
     */
    private var reEnterPin: Boolean = false
    private var isNewUser: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firstPin = ""
        initViews()
        initPinViewListener()
        clickListener()
    }

    private fun initPinViewListener() {
        binding.btnClear.setOnClickListener {
            // Clear removes only the last character and does nothing on an empty field.
            if (binding.pinView.text.toString().isNotEmpty()) {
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

    private fun clicked(text: Int) {
        binding.pinView.setText(
            StringBuilder().append(binding.pinView.text).append(text.toString()).toString()
        )
        // Reaching four characters runs proceed at once, so pressing 1, 2, 3 and 4 submits on the
        // fourth press.
        if (binding.pinView.text!!.length == 4) {
            proceed()
        }
    }

    private fun initViews() {
        canGoBack = intent.getBooleanExtra("canGoBack", false)
        gotoHome = intent.getBooleanExtra("gotoHome", false)
        if (!canGoBack) {
            binding.ivBack.visibility = View.GONE
        }
        val pin = Preference(this).getPIN()

        // A stored value equal to DEFAULT_PIN_VALUE marks a user with no PIN yet. The !! and toInt
        // throw if the stored PIN is null or not numeric.
        if (pin!!.toInt() == DEFAULT_PIN_VALUE) {
            binding.tvTitle.text = getString(R.string.pin_title_first_time)
            binding.pinText.text = getString(R.string.create_your_4_digit_pin)
            isNewUser = true
        } else {
            binding.tvTitle.text = getString(R.string.pin_title_everytime)
            binding.pinText.text = getString(R.string.enter_your_4_digit_pin)
            isNewUser = false
        }
    }

    private fun proceed() {
        if (validated()) {

            if(isNewUser){
                if(reEnterPin){
                    setUpPIN()
                }else{
                    setUpForReEnterPin()
                }
            }else{
                authenticateUser()
            }

        }
    }

    private fun clickListener() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * This is the first pass of PIN creation: the entry is kept in firstPin and the field is
     * cleared so the same keypad collects the confirmation.
     */
    private fun setUpForReEnterPin() {
        firstPin = binding.pinView.text!!.toString()
        binding.pinView.text = null
        binding.pinText.text = getString(R.string.reenter_your_4_digit_pin)
        reEnterPin = true
    }

    private fun validated(): Boolean {

        return if (binding.pinView.text.toString().isEmpty()) {
            Toast.makeText(this, "Enter Pin to Proceed", Toast.LENGTH_SHORT).show()
            false
        } else if (reEnterPin) {
            if (firstPin == "" || firstPin != binding.pinView.text.toString()) {
                resetPin()
                Toast.makeText(this, "Pin Not Matched", Toast.LENGTH_SHORT).show()
                false
            } else {
                true
            }
        } else {
            true
        }
    }

    private fun resetPin() {
        binding.pinView.text = null
        reEnterPin = false
        binding.pinText.text = getString(R.string.enter_your_4_digit_pin)
    }

    private fun authenticateUser() {
        // Both sides are compared as integers, so a stored 0123 and an entered 0123 each become
        // 123 and match.
        if (Preference(this).getPIN()!!
                .toInt() == binding.pinView.text.toString().toInt()
        ) {
            gotoMain()
        } else {
            // A wrong PIN clears the field, so the next four digits form a fresh attempt.
            binding.pinView.text = null
            Toast.makeText(this, "Invalid PIN Entered", Toast.LENGTH_SHORT).show()
        }
    }

    private fun setUpPIN() {
        val preference = Preference(this)
        preference.setPIN(binding.pinView.text!!.toString())
        Toast.makeText(this, "PIN Created Successfully", Toast.LENGTH_SHORT).show()

        gotoMain()
    }

    private fun gotoMain() {
        // With canGoBack set and gotoHome unset, success only closes this screen and returns to
        // the caller. Every other combination starts HomeActivity first.
        if (canGoBack && !gotoHome) {
            finish()
        } else {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }

    /**
     * The back key does nothing unless canGoBack was set.
     */
    override fun onBackPressed() {
        if (canGoBack)
            super.onBackPressed()

    }

}
