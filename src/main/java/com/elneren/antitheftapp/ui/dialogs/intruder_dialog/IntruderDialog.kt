/*
 * Shows a full-screen dialog for the intruder-detection settings: selfie email, location, alarm,
 * support mail, the allowed number of attempts, the user's email and an app password. Each setting
 * is read from and written straight to a new Intruder preference object built from the dialog's
 * context, so only noOfAttempts and editMode live locally. onCreate inflates the binding, then
 * init copies stored values into the views before any change listener is attached. The email row
 * toggles between a label and an editor, and the app password row is shown while support mail is
 * off.
 */
package com.elneren.antitheftapp.ui.dialogs.intruder_dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.elneren.antitheftapp.R
import com.elneren.antitheftapp.databinding.DialogIntruderBinding
import com.elneren.antitheftapp.ui.activities.intruder_images.IntruderImages
import com.elneren.antitheftapp.ui.dialogs.app_password.DialogAppPassword
import com.elneren.antitheftapp.utils.constants.EDIT
import com.elneren.antitheftapp.utils.constants.SAVE
import com.elneren.antitheftapp.utils.preference.Intruder

class IntruderDialog(context: Context) : Dialog(context) {

    private lateinit var binding: DialogIntruderBinding

    /**
     * Tells the btnEdit handler whether the email editor is showing, so one button both opens the
     * editor and saves it.
     */
    private var editMode = false
    /**
     * Replaced in init by the stored count, then written back to Intruder on every add or remove.
     */
    private var noOfAttempts = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Keeps the full-screen layout from resizing when the keyboard opens for the email or
        // password field.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // Every later step touches binding, so it must be assigned before init and the listener
        // setup.
        binding = DialogIntruderBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setBackgroundDrawable(
            ColorDrawable(
                context.resources.getColor(
                    android.R.color.transparent, null
                )
            )
        )
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // init runs first so restoring the switches fires no listener; otherwise an unchecked
        // support-mail switch would persist false again and open the app password dialog on every
        // launch.
        init()
        initClickListeners()
        emailCheckChangeListener()
        supportMailCheckChangeListener()
        locationCheckChangeListener()
        intruderAlarmChangeListener()

    }

    /**
     * Checking hides the app password row, while unchecking saves the flag and asks
     * DialogAppPassword to explain, whose buttons reveal the row again.
     */
    private fun supportMailCheckChangeListener() {
        binding.switchMail.setOnCheckedChangeListener { compoundButton, isCheck ->
            if (isCheck) {
                Intruder(context).isSupportMail = true
                binding.appPassWordLayout.visibility = View.GONE

            } else {
                Intruder(context).isSupportMail = false

                showInformationDialog()
            }

        }
    }

    private fun showInformationDialog() {
        // Both buttons show the password row, and the positive one also opens the help page in a
        // browser.
        DialogAppPassword(context,
            setPositiveButton = {
                binding.appPassWordLayout.visibility = View.VISIBLE
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://support.google.com/accounts/answer/185833?hl=en"))
                )
            },
            setNegativeButton = {
                binding.appPassWordLayout.visibility = View.VISIBLE
            }).show()
    }

    private fun intruderAlarmChangeListener() {
        binding.alarmSwitch.setOnCheckedChangeListener { compoundButton, isCheck ->
            Intruder(context).isAlarmEnabled = isCheck
        }
    }

    private fun locationCheckChangeListener() {
        binding.locationSwitch.setOnCheckedChangeListener { compoundButton, isCheck ->
            binding.locationSwitch.isChecked = isCheck
            Intruder(context).isIntruderLocationEnabled = isCheck
        }
    }

    private fun emailCheckChangeListener() {
        binding.selfieSwitch.setOnCheckedChangeListener { compoundButton, isCheck ->
            binding.selfieSwitch.isChecked = isCheck
            Intruder(context).isEmailSelfie = isCheck
        }
    }

    private fun init() {
        binding.selfieSwitch.isChecked = Intruder(context).isEmailSelfie
        binding.locationSwitch.isChecked = Intruder(context).isIntruderLocationEnabled
        noOfAttempts = Intruder(context).noOfAttempts
        binding.alarmSwitch.isChecked = Intruder(context).isAlarmEnabled
        binding.noOfTries.text = noOfAttempts.toString()

        binding.switchMail.isChecked = Intruder(context).isSupportMail
        // A stored email of null shows the not_added placeholder instead of empty text.
        if (Intruder(context).getUserEmail() == null) {
            binding.tvEmail.text = context.getString(R.string.not_added)
        } else {
            binding.tvEmail.text = Intruder(context).getUserEmail()
        }

        // Matches the support-mail listener: with support mail off, the password row must be
        // visible for the user to enter one.
        if (!Intruder(context).isSupportMail) {
            binding.appPassWordLayout.visibility = View.VISIBLE
        }

        // The saved password is set before the watcher is added, so restoring it does not swap the
        // buttons.
        binding.etPassword.setText(Intruder(context).getUserAppPassword())
        binding.etPassword.transformationMethod = PasswordTransformationMethod()

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            // Any edit hides the info button and offers btnAddPass so the changed password can be
            // saved.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.btnInfo.visibility = View.GONE
                binding.btnAddPass.visibility = View.VISIBLE
            }

            override fun afterTextChanged(p0: Editable?) {
                // Deleting the last character runs onTextChanged, which shows btnAddPass, and then
                // this check, which swaps back to btnInfo.
                if (binding.etPassword.text.toString().isEmpty()) {


                    binding.btnInfo.visibility = View.VISIBLE
                    binding.btnAddPass.visibility = View.GONE
                }
            }

        })
    }

    private fun initClickListeners() {
        binding.ivback.setOnClickListener {
            dismiss()
        }

        // The first tap opens the editor; later taps save only when the address validates,
        // otherwise the editor stays open.
        binding.btnEdit.setOnClickListener {
            if (!editMode) {
                showEditMode()

            } else {
                if (validated(binding.etEmail.text.toString())) {
                    hideEditMode()

                }
            }


        }

        binding.btnAddPass.setOnClickListener {
            val validPass = binding.etPassword.text.toString()
            // On success the password is stored, the keyboard is closed and the info button
            // replaces the add button.
            if (validatedAppPass(validPass)) {
                Intruder(context).setUserAppPass(validPass)
                hideKeyboard()
                binding.btnAddPass.visibility = View.GONE
                binding.btnInfo.visibility = View.VISIBLE
            }

            // For an empty field, validatedAppPass has already shown a toast and returned false,
            // and the stored password is cleared to null.
            if (validPass.isEmpty()) {
                Intruder(context).setUserAppPass(null)
            }
        }

        binding.btnInfo.setOnClickListener {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://support.google.com/accounts/answer/185833?hl=en"))
            )
        }

        binding.intruderImages.setOnClickListener {

            // The dialog is dismissed before the activity starts, so it is not left behind the
            // intruder images screen.
            dismiss()
            val intent = Intent(context, IntruderImages::class.java)
            context.startActivity(intent)

        }

        binding.addBtn.setOnClickListener {

            // At 5 a tap only shows a toast; at 4 it becomes 5, which is saved and displayed.
            if (noOfAttempts == 5) {
                Toast.makeText(context, "Can not add more than 5", Toast.LENGTH_SHORT).show()
            } else {
                noOfAttempts++
                Intruder(context).noOfAttempts = noOfAttempts
                binding.noOfTries.text = noOfAttempts.toString()
            }
        }

        binding.removeBtn.setOnClickListener {

            // At 1 a tap only shows a toast; at 2 it becomes 1, which is saved and displayed.
            if (noOfAttempts == 1) {
                Toast.makeText(context, "Can not be zero", Toast.LENGTH_SHORT).show()

            } else {
                noOfAttempts--
                Intruder(context).noOfAttempts = noOfAttempts
                binding.noOfTries.text = noOfAttempts.toString()
            }
        }

    }

    private fun hideKeyboard() {
        // Focus is cleared first, and the field's window token tells the input method which
        // window's keyboard to close.
        binding.etPassword.clearFocus()
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.etPassword.windowToken, 0)
    }

    /**
     * Returns true only for a non-empty string matching Patterns.EMAIL_ADDRESS; an empty or
     * malformed address shows its own toast and returns false.
     */
    private fun validated(email: String): Boolean {
        if (email.isEmpty()) {
            Toast.makeText(context, "Enter Email", Toast.LENGTH_SHORT).show()
        } else {
            return if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                Toast.makeText(context, "Enter Valid Email", Toast.LENGTH_SHORT).show()
                false
            } else {
                true
            }
        }
        return false
    }

    /**
     * Accepts any non-empty text, with no check of format or length.
     */
    private fun validatedAppPass(appPass: String): Boolean {

        if (appPass.isEmpty()) {
            Toast.makeText(context, "Enter App Password", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * Called only after validated passes, it copies the editor text into both the label and the
     * stored email.
     */
    private fun hideEditMode() {
        binding.etEmail.visibility = View.GONE
        binding.tvEmail.visibility = View.VISIBLE
        binding.tvEmail.text = binding.etEmail.text.toString()
        Intruder(context).setUserEmail(binding.etEmail.text.toString())
        editMode = false
        binding.btnEdit.text = EDIT


    }


    /**
     * Only swaps visibility and the button label; etEmail keeps its current text and is not filled
     * with the stored email.
     */
    private fun showEditMode() {
        binding.tvEmail.visibility = View.GONE
        binding.etEmail.visibility = View.VISIBLE
        editMode = true
        binding.btnEdit.text = SAVE


    }


}
