/*
 * Stores intruder-related settings as typed key-value pairs in a private SharedPreferences file,
 * reading each one with a fixed default and writing each one through a single shared editor. Every
 * setter puts its value and then calls commit(), so the write reaches disk before the setter
 * returns. A later getter sees the new value, whether it is called on this instance or on another
 * instance opened on the same file.
 */
package com.elneren.antitheftapp.utils.preference

import android.content.Context

class Intruder(val context:Context) {

    /**
     * PREF_NAME selects the storage file, so changing it would leave earlier values behind and
     * every getter would fall back to its default.
     */
    private val preference = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    private val editor =  preference.edit()

    companion object{

        private const val PREF_NAME = "Intruder-Pref"

        private const val INTRUDER = "INTRUDER"
        private const val EMAIL_SELFIE = "EMAIL_SELFIE"
        private const val EMAIL = "EMAIL"
        private const val APP_PASSWORD = "APP_PASSWORD"
        private const val ALARM = "ALARM"
        private const val SUPPORT = "SUPPORT"
        private const val DEFAULT_APP_PASS = "SUPPORT"
        private const val LOCATION_CHECKED = "LOCATION_CHECKED"
        private const val NO_OF_ATTEMPTS = "NO_OF_ATTEMPTS"

    }

    fun isIntruderEnabled(): Boolean = preference.getBoolean(INTRUDER, false)

    fun setIntruderEnabled(model: Boolean){
        editor.putBoolean(INTRUDER, model)
        editor.commit()
    }

    /**
     * The alarm and support-mail switches read true until a value is stored, while the other
     * switches read false.
     */
    var isAlarmEnabled: Boolean
        get() = preference.getBoolean(ALARM, true)
        set(model){
            editor.putBoolean(ALARM, model)
            editor.commit()
        }

    var isSupportMail: Boolean
        get() = preference.getBoolean(SUPPORT, true)
        set(model){
            editor.putBoolean(SUPPORT, model)
            editor.commit()
        }

    var isIntruderLocationEnabled: Boolean
        get() = preference.getBoolean(LOCATION_CHECKED, false)
        set(model){
            editor.putBoolean(LOCATION_CHECKED, model)
            editor.commit()
        }

    var isEmailSelfie: Boolean
        get() = preference.getBoolean(EMAIL_SELFIE, false)
        set(model){
            editor.putBoolean(EMAIL_SELFIE, model)
            editor.commit()
        }

    fun getUserEmail(): String? = preference.getString(EMAIL, null)

    fun setUserEmail(model: String){
        editor.putString(EMAIL, model)
        editor.commit()
    }

    fun getUserAppPassword(): String? = preference.getString(APP_PASSWORD, null)

    /**
     * A null model makes putString remove APP_PASSWORD, so getUserAppPassword returns null again,
     * just as it did before any password was stored.
     */
    fun setUserAppPass(model: String?){
        editor.putString(APP_PASSWORD, model)
        editor.commit()
    }

    /**
     * Reads 3 until a value is stored. The setter accepts any Int, including zero or negative
     * values, with no range check.
     */
    var noOfAttempts: Int
        get() = preference.getInt(NO_OF_ATTEMPTS, 3)
        set(model){
            editor.putInt(NO_OF_ATTEMPTS, model)
            editor.commit()
        }


}
