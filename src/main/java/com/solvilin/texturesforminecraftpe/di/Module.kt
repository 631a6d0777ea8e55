/*
 * Reads the app's own package info, using the PackageInfoFlags overload from Android 13 on and the
 * deprecated int overload before that. It returns the version name and the long version code. Any
 * exception is logged under tag DI and turned into null, including the one thrown when a null
 * versionName hits !!.
 */
package com.solvilin.texturesforminecraftpe.di

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import androidx.core.content.pm.PackageInfoCompat

private const val BASE_URL = "https://api.example/"
private const val TAG = "DI"
fun getAppVersion(context: Context): AppVersion? {
    return try {
        val packageManager = context.packageManager
        val packageName = context.packageName

        val packageInfo: PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, 0)
        }
        AppVersion(
            versionName = packageInfo.versionName!!,
            versionNumber = PackageInfoCompat.getLongVersionCode(packageInfo)
        )
    } catch (e: Exception) {
        Log.e(TAG, "getAppVersion: ", e)
        null
    }
}
