/*
 * Keeps the app's trigger and behaviour switches, a PIN, a motion intensity and a rating counter
 * in the private "Anti-Theft-Pref" file. Each value sits behind a getter with a fixed default and
 * a setter that commits at once. Getters never write, so reading before any setter runs returns
 * the defaults: every switch reads false except vibration, which reads true.
 */
package com.elneren.antitheftapp.utils.preference

import android.content.Context
import com.elneren.antitheftapp.utils.constants.HIGH

class Preference (val context:Context){

    private val preference = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    /**
     * One editor is created per instance and reused by all setters. Each commit() writes
     * synchronously on the calling thread, and its success flag is not checked.
     */
    private val editor =  preference.edit()

    companion object{

        private const val PREF_NAME = "Anti-Theft-Pref"

        private const val TRANSLATE_CLIPBOARD = "TRANSLATE_CLIPBOARD"
        private const val MOTION = "MOTION"
        private const val PROXIMITY = "PROXIMITY"
        private const val CHARGER = "CHARGER"
        private const val HANDSFREE = "HANDSFREE"
        private const val PIN = "PIN"
        private const val STOP_WITH_PIN = "STOP_WITH_PIN"
        // This value is stored under the key "INTRUDER", which is also a key in the Intruder file.
        // The two do not clash because each class opens its own file.
        private const val PIN_ENABLED = "INTRUDER"
        private const val FLASHLIGHT = "FLASHLIGHT"
        private const val MOTIONINTENSE = "MOTIONINTENSE"
        private const val DARKTHEME = "DARKTHEME"
        private const val VIBRATE = "VIBRATE"
        private const val RATEUS = "RATEUS"
    }

    fun checkIfMotionEnabled(): Boolean = preference.getBoolean(MOTION, false)

    fun setMotionEnable(model: Boolean){
        editor.putBoolean(MOTION, model)
        editor.commit()
    }

    fun checkDarkThemeEnabled(): Boolean = preference.getBoolean(DARKTHEME, false)

    fun setDarkThemeEnabled(model: Boolean){
        editor.putBoolean(DARKTHEME, model)
        editor.commit()
    }

    fun checkIfProximityEnabled(): Boolean = preference.getBoolean(PROXIMITY, false)

    fun setProximityEnabled(model: Boolean){
        editor.putBoolean(PROXIMITY, model)
        editor.commit()
    }

    fun checkIfChargerEnabled(): Boolean = preference.getBoolean(CHARGER, false)

    fun setChargerEnable(model: Boolean){
        editor.putBoolean(CHARGER, model)
        editor.commit()
    }

    fun checkIfHandsFreeEnabled(): Boolean = preference.getBoolean(HANDSFREE, false)

    fun setHandsFreeEnable(model: Boolean){
        editor.putBoolean(HANDSFREE, model)
        editor.commit()
    }

    /**
     * Returns "-1" when no PIN has been saved, so that value marks an unset PIN. setPIN stores any
     * string without checking it.
     */
    fun getPIN(): String? = preference.getString(PIN, "-1")

    fun setPIN(model: String){
        editor.putString(PIN, model)
        editor.commit()
    }

    /**
     * Falls back to the HIGH constant until setMotionIntensity stores another string. Nothing here
     * limits which strings can be stored.
     */
    fun getMotionIntensity(): String? = preference.getString(MOTIONINTENSE, HIGH)

    fun setMotionIntensity(model: String) {
        editor.putString(MOTIONINTENSE, model)
        editor.commit()
    }



    fun isPINEnabled(): Boolean = preference.getBoolean(PIN_ENABLED, false)

    fun setPinEnabled(model: Boolean){
        editor.putBoolean(PIN_ENABLED, model)
        editor.commit()
    }

    fun isStopWithPin(): Boolean = preference.getBoolean(STOP_WITH_PIN, false)
    fun setStopWithPin(model: Boolean){
        editor.putBoolean(STOP_WITH_PIN, model)
        editor.commit()
    }

    fun isFlashLightEnabled(): Boolean = preference.getBoolean(FLASHLIGHT, false)
    fun setFlashLightEnabled(model: Boolean){
        editor.putBoolean(FLASHLIGHT, model)
        editor.commit()
    }

    fun isVibrationEnabled(): Boolean = preference.getBoolean(VIBRATE, true)
    fun setVibrationEnabled(model: Boolean){
        editor.putBoolean(VIBRATE, model)
        editor.commit()
    }


    /**
     * Read-only here, and setRate is its only writer. It reads 0 until setRate runs.
     */
    val rateUs: Int get() = preference.getInt(RATEUS, 0)

    fun setRate(model: Int){
        editor.putInt(RATEUS, model)
        editor.commit()
    }
}
