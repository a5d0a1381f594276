package com.mivario.mobile.support.notification.util

import android.content.SharedPreferences

/** The value stored under key, read as the default's type; the default when nothing is stored. */
@Suppress("UNCHECKED_CAST")
fun <T> SharedPreferences.get(key: String, defaultValue: T): T = when (defaultValue) {
    is Boolean -> getBoolean(key, defaultValue) as T
    is Int -> getInt(key, defaultValue) as T
    is Long -> getLong(key, defaultValue) as T
    is Float -> getFloat(key, defaultValue) as T
    is String -> getString(key, defaultValue) as T
    else -> (all[key] ?: defaultValue) as T
}
