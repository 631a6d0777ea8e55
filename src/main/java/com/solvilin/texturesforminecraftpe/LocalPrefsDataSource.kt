/*
 * Wraps the private SharedPreferences file app_prefs with typed save, read, delete and presence
 * calls; every save and delete goes through apply, which updates memory at once and writes to disk
 * in the background.
 */
package com.solvilin.texturesforminecraftpe

import android.content.Context
import android.content.SharedPreferences

class LocalPrefsDataSource(ctx: Context) {

    private val prefsName = "app_prefs"
    private val sharedPrefs: SharedPreferences =
        ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    fun saveStr(key: String, value: String) = sharedPrefs.edit().putString(key, value).apply()

    fun saveInt(key: String, value: Int) = sharedPrefs.edit().putInt(key, value).apply()

    /**
     * getString is declared nullable, so the elvis guarantees a non-null String and falls back to
     * default.
     */
    fun str(key: String, default: String): String = sharedPrefs.getString(key, default) ?: default

    fun int(key: String, default: Int): Int = sharedPrefs.getInt(key, default)

    fun saveBool(key: String, value: Boolean) = sharedPrefs.edit().putBoolean(key, value).apply()

    fun bool(key: String, default: Boolean): Boolean = sharedPrefs.getBoolean(key, default)

    fun delete(key: String) = sharedPrefs.edit().remove(key).apply()

    fun isNotNull(key: String): Boolean = sharedPrefs.contains(key)

    val IS_NOT_FIRST = "IS_NOT_FIRST"
    val countDownload = "countDownload"
}
