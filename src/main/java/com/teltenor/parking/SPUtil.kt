package com.teltenor.parking

import android.content.Context
import android.content.SharedPreferences

/**
 * App settings in one SharedPreferences file, as flags and texts. get returns the stored value of
 * the default's type, or the default when the key is missing; put stores by the value's type.
 */
object SPUtil {
    private const val FILE_NAME = "parking"

    private fun sp(context: Context?): SharedPreferences =
        context!!.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun get(context: Context?, key: String, default: Any): Any {
        val sp = sp(context)
        return when (default) {
            is Boolean -> sp.getBoolean(key, default)
            else -> sp.getString(key, default.toString())!!
        }
    }

    fun put(context: Context?, key: String, value: Any?) {
        val editor = sp(context).edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun clear(context: Context?) {
        sp(context).edit().clear().apply()
    }
}
