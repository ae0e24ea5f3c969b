/*
 * Shows the camera screen layout in a transparent window that can appear over the lock screen and
 * switch the display on. After a short delay it hides the system bars. onCreate must assign the
 * binding before onResume runs, because onResume posts the fullscreen change to the container
 * view.
 */
package com.elneren.antitheftapp.ui.activities.camera

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.elneren.antitheftapp.databinding.ActivityCameraBinding

class CameraActivity : AppCompatActivity() {

    companion object {
        /**
         * These flags dim the navigation controls, hide the status bar and keep the layout from
         * jumping. With sticky immersive mode, a swipe shows the bars only briefly before they
         * hide again.
         */
        const val FLAGS_FULLSCREEN = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        const val ANIMATION_FAST_MILLIS = 50L
        const val ANIMATION_SLOW_MILLIS = 100L
        /**
         * This is the delay in milliseconds before the fullscreen flags are applied after each
         * resume.
         */
        private const val IMMERSIVE_FLAG_TIMEOUT = 500L
    }
    private lateinit var binding: ActivityCameraBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        window.setBackgroundDrawable(
            ColorDrawable(resources.getColor(android.R.color.transparent, null))
        )
        // These flags let the window draw over the keyguard and wake the screen, so the activity
        // appears even when the device is locked.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        )
        setContentView(binding.root)
    }


    @SuppressLint("UnsafeExperimentalUsageError")
    override fun onResume() {
        super.onResume()
        // Hides the status bars
        binding.fragmentContainer.postDelayed({
            binding.fragmentContainer.systemUiVisibility = FLAGS_FULLSCREEN
        }, IMMERSIVE_FLAG_TIMEOUT)
    }
}
