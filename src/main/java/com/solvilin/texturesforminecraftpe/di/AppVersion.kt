/*
 * Holds the version name and the long version code that getAppVersion reads.
 */
package com.solvilin.texturesforminecraftpe.di

data class AppVersion(
    val versionName: String,
    val versionNumber: Long
)
