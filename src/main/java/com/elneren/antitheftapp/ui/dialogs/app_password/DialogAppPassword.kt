package com.elneren.antitheftapp.ui.dialogs.app_password

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import com.elneren.antitheftapp.databinding.DialogAppAppPassBinding

/**
 * Explains why an app password is needed when support mail is off. Each button runs its callback
 * and then closes the dialog.
 */
class DialogAppPassword(
    context: Context,
    private val setPositiveButton: () -> Unit,
    private val setNegativeButton: () -> Unit
) : Dialog(context) {

    private lateinit var binding: DialogAppAppPassBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before setContentView; requesting a feature once content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable: IntruderDialog reveals the app-password fields only from these callbacks,
        // so the user has to pick one of the two buttons.
        setCancelable(false)

        binding = DialogAppAppPassBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // A transparent window background lets the layout's own card shape show instead of the
        // default dialog frame.
        window?.setBackgroundDrawable(
            ColorDrawable(
                context.resources.getColor(
                    android.R.color.transparent, null
                )
            )
        )

        binding.howGenerateBtn.setOnClickListener {
            setPositiveButton()
            dismiss()
        }
        binding.btnClose.setOnClickListener {
            setNegativeButton()
            dismiss()
        }
    }
}
