package com.solvilin.texturesforminecraftpe.models

import com.solvilin.texturesforminecraftpe.models.addon.Addon

/**
 * A top-level category with its newest addons, as the home screen shows it.
 */
data class RootCategory(
    val id: Int,
    val name: String,
    val icon: String? = null,
    val new: List<Addon> = emptyList()
)
