/*
 * Applies the saved dark-theme choice and shows the splash layout with its start button shaking.
 * On a tap, it opens the PIN screen when a PIN is enabled or goes straight to home otherwise, then
 * closes itself.
 */
package com.elneren.antitheftapp.ui.activities.splash

import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.elneren.antitheftapp.R
import com.elneren.antitheftapp.databinding.ActivitySplashBinding
import com.elneren.antitheftapp.ui.activities.home.HomeActivity
import com.elneren.antitheftapp.ui.activities.pin.PinActivity
import com.elneren.antitheftapp.utils.preference.Preference

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // The night mode is set before super.onCreate so the activity is first built in the chosen
        // mode instead of being recreated afterwards.
        AppCompatDelegate.setDefaultNightMode(if (Preference(this).checkDarkThemeEnabled()) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        clickListener()
        shakeStartButton()
    }

    private fun shakeStartButton() {
        val myAnim: Animation = AnimationUtils.loadAnimation(
            applicationContext,
            R.anim.shake_slow
        )
        binding.nextBtn.startAnimation(myAnim)
    }

    private fun clickListener() {
        binding.nextBtn.setOnClickListener {
            // When a PIN is enabled, the PIN screen is started with both extras, canGoBack and
            // gotoHome, set to true.
            if (Preference(this).isPINEnabled()){
                startActivity(
                    Intent(
                        this,
                        PinActivity::class.java
                    ).putExtra("canGoBack", true).putExtra("gotoHome", true)
                )
            }else{
                startActivity(Intent(this, HomeActivity::class.java))
            }
            // Finishing here removes the splash from the back stack, so Back on the next screen
            // does not return to it.
            finish()
        }
    }


}
