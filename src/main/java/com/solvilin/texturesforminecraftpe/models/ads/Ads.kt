/*
 * Holds a global enabled flag and per-placement StatusAds settings; navigation is optional.
 */
package com.solvilin.texturesforminecraftpe.models.ads

data class Ads(
    val enabled: Boolean,
    val download_button: StatusAds,
    val native: StatusAds,
    val popup_banner: StatusAds,
    val navigation: StatusAds?= null,
)
