package com.elneren.antitheftapp.ui.dialogs.uninstall_dialog

import android.app.Dialog
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import com.elneren.antitheftapp.databinding.DialogUninstallBinding
import com.elneren.antitheftapp.service.AdminReceiver

/**
 * Confirms uninstalling. An active device admin blocks uninstalling, so deactivateBtn removes it
 * first and then opens the system uninstall screen for this package.
 */
class DialogUninstall(context: Context) : Dialog(context) {

    private lateinit var binding: DialogUninstallBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // As in the other dialogs, the feature request has to come before the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        binding = DialogUninstallBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setBackgroundDrawable(
            ColorDrawable(
                context.resources.getColor(
                    android.R.color.transparent, null
                )
            )
        )

        binding.cancelButton.setOnClickListener { dismiss() }
        binding.deactivateBtn.setOnClickListener {
            val devicePolicyManager =
                context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            val deviceAdmin = ComponentName(context, AdminReceiver::class.java)
            // The check lets the button work whether or not device admin was ever turned on.
            if (devicePolicyManager.isAdminActive(deviceAdmin)) {
                devicePolicyManager.removeActiveAdmin(deviceAdmin)
            }
            // ACTION_DELETE with a package: URI only opens the system uninstall prompt; the user
            // still confirms there.
            context.startActivity(
                Intent(Intent.ACTION_DELETE, Uri.parse("package:${context.packageName}"))
            )
            // The dialog closes whether or not the user goes on to uninstall.
            dismiss()
        }
    }
}
