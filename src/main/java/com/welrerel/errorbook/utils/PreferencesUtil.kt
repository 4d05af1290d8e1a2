/*
 * Wraps one private SharedPreferences file named config. The get or put call is chosen from the
 * runtime type of the default or value, and the typed getters cast getValue's result back to their
 * own type.
 */
package com.welrerel.errorbook.utils

import android.content.Context
import android.content.SharedPreferences
import com.welrerel.errorbook.App

object PreferencesUtil {

    private const val name = "config"

    /**
     * Created on first use, so App.sContext must be set before any access or this throws.
     */
    private val prefs: SharedPreferences by lazy { App.sContext!!.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE) }

    /**
     * Supports only Int, String, Long, Float and Boolean; a Double such as 1.0 throws
     * IllegalArgumentException. Reading a key stored with another type makes SharedPreferences
     * throw ClassCastException.
     */
    fun getValue(key: String, default: Any): Any {
        return when (default) {
            is Int -> prefs.getInt(key, default)
            is String -> prefs.getString(key, default)!!
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            else -> throw IllegalArgumentException("SharedPreferences 类型错误")
        }
    }

    fun getString(key: String, default: String = ""): String {
        return getValue(key, default) as String
    }

    fun getInt(key: String, default: Int = 0): Int {
        return getValue(key, default) as Int
    }

    fun getLong(key: String, default: Long = 0L): Long {
        return getValue(key, default) as Long
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean {
        return getValue(key, default) as Boolean
    }

    fun getFloat(key: String, default: Float = 0F): Float {
        return getValue(key, default) as Float
    }

    /**
     * Each call opens its own editor and uses apply, which updates memory at once and writes to
     * disk asynchronously.
     */
    fun saveValue(key: String, value: Any) {
        when (value) {
            is Int -> prefs.edit().putInt(key, value).apply()
            is String -> prefs.edit().putString(key, value).apply()
            is Long -> prefs.edit().putLong(key, value).apply()
            is Float -> prefs.edit().putFloat(key, value).apply()
            is Boolean -> prefs.edit().putBoolean(key, value).apply()
            else -> {
                throw IllegalArgumentException("SharedPreferences 类型错误")
            }
        }
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }
}
