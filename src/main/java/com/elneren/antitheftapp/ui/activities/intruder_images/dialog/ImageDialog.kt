/*
 * Shows one image file full screen in an untitled, cancelable dialog with a transparent window
 * background. Glide loads the file into zoomView. The dialog closes on ivBack, on a touch outside
 * it, or on back.
 */
package com.elneren.antitheftapp.ui.activities.intruder_images.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.bumptech.glide.Glide
import com.elneren.antitheftapp.databinding.DialogImageBinding
import java.io.File

class ImageDialog(context: Context, private val file: File): Dialog(context) {
    private lateinit var binding: DialogImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before content is added, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        binding = DialogImageBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // Sizing the window after setContentView makes the dialog fill the screen instead of
        // wrapping its content.
        val window = window!!
        window.setBackgroundDrawable(
            ColorDrawable(
                context.resources.getColor(
                    android.R.color.transparent,
                    null
                )
            )
        )
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)


        // init reads binding, so it must run after binding is assigned above.
        init()
        binding.ivBack.setOnClickListener { dismiss() }

    }

    private fun init() {
        Glide.with(context).load(file).into(binding.zoomView)
    }
}
