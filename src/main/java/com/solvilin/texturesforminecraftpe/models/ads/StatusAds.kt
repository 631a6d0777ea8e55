/*
 * Every field defaults to null, so any setting may be missing.
 */
package com.solvilin.texturesforminecraftpe.models.ads

data class StatusAds(
    val enabled: Boolean? = null,
    val type: String? = null,
    val every: Int? = null
)
