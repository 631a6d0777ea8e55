package com.solvilin.texturesforminecraftpe.models

/**
 * Another app of the same publisher; link opens its store page.
 */
data class AppModel(
    val name: String? = null,
    val icon: String? = null,
    val link: String? = null
)
