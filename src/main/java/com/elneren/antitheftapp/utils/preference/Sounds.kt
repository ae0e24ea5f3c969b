/*
 * Holds alarm sound choices in the private "Soundt-Pref" file: one string per trigger, a
 * custom-tone switch, a default tone resource and a volume. The string getters return null until
 * their setter runs, so callers get null for any trigger that has no sound assigned. Each setter
 * commits its change immediately through one shared editor.
 */
package com.elneren.antitheftapp.utils.preference

import android.content.Context

import com.elneren.antitheftapp.R

class Sounds (val context:Context){

    private val preference = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    private val editor =  preference.edit()

    companion object{

        private const val PREF_NAME = "Soundt-Pref"

        private const val INTRUDER = "INTRUDER"
        private const val MOTION = "MOTION"
        private const val POCKET = "POCKET"
        private const val DEFAULTTONE = "DEFAULTTONE"
        private const val HANDSFREE = "HANDSFREE"
        private const val ALARMINTENSITY = "ALARMINTENSITY"
        private const val CHARGER = "CHARGER"
        private const val CUSTOM_ENABLED = "CUSTOM_ENABLED"
    }

    /**
     * Reads false until enabled, and stores only the flag. The per-trigger strings are kept
     * whether or not it is set.
     */
    fun isCustomRingToneEnabled(): Boolean = preference.getBoolean(CUSTOM_ENABLED, false)

    fun setCustomRingTonesEnabled(model: Boolean){
        editor.putBoolean(CUSTOM_ENABLED, model)
        editor.commit()
    }


    fun getIntruderAlarm(): String? = preference.getString(INTRUDER, null)

    fun setIntruderAlarm(model: String){
        editor.putString(INTRUDER, model)
        editor.commit()
    }

    fun getMotionAlarm(): String? = preference.getString(MOTION, null)

    fun setMotionAlarm(model: String){
        editor.putString(MOTION, model)
        editor.commit()
    }

    fun getPocketAlarm(): String? = preference.getString(POCKET, null)

    fun setPocketAlarm(model: String){
        editor.putString(POCKET, model)
        editor.commit()
    }

    /**
     * Defaults to the R.raw.siren resource ID. The setter stores any Int as given, with no check
     * that it names a raw resource.
     */
    fun getDefaultRingTone(): Int = preference.getInt(DEFAULTTONE, R.raw.siren)

    fun setDefaultRingtone(model: Int){
        editor.putInt(DEFAULTTONE, model)
        editor.commit()
    }

    fun getChargerAlarm(): String? = preference.getString(CHARGER, null)

    fun setChargerAlarm(model: String){
        editor.putString(CHARGER, model)
        editor.commit()
    }

    fun getHandsFreeAlarm(): String? = preference.getString(HANDSFREE, null)

    fun setHandsFreeAlarm(model: String){
        editor.putString(HANDSFREE, model)
        editor.commit()
    }

    /**
     * Reads 30 until setAlarmVolume runs. The setter accepts any Int with no range check.
     */
    fun getAlarmSoundVolume(): Int = preference.getInt(ALARMINTENSITY, 30)

    fun setAlarmVolume(model: Int) {
        editor.putInt(ALARMINTENSITY, model)
        editor.commit()
    }

}
