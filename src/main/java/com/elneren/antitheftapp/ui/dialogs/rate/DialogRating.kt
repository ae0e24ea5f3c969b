package com.elneren.antitheftapp.ui.dialogs.rate

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import com.elneren.antitheftapp.databinding.DialogRatingBinding

/**
 * Asks for a star rating; btnRate hands the chosen rating (0 to 5) to onRate and closes the
 * dialog, cancelBtn just closes it.
 */
class DialogRating(context: Context, private val onRate: (Int) -> Unit) : Dialog(context) {

    private lateinit var binding: DialogRatingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature is dropped before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back press and an outside touch just close the dialog without calling onRate.
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        binding = DialogRatingBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setBackgroundDrawable(
            ColorDrawable(
                context.resources.getColor(
                    android.R.color.transparent, null
                )
            )
        )

        binding.btnRate.setOnClickListener {
            // RatingBar reports a float and toInt truncates it, so 3.5 stars are passed on as 3.
            onRate(binding.ratingBar.rating.toInt())
            dismiss()
        }
        binding.cancelBtn.setOnClickListener { dismiss() }
    }
}
