/*
 * Maps a category name to its drawable icon.
 */
package com.solvilin.texturesforminecraftpe.screens

import com.solvilin.texturesforminecraftpe.R

fun getCategoryIcon(name: String): Int {
    // Matching is exact and case-sensitive, and unknown names fall back to the mods icon.
    return when (name) {
        "texture" -> R.drawable.ic_texture
        "server" -> R.drawable.signal
        "maps" -> R.drawable.ic_maps
        "mods" -> R.drawable.ic_mods
        "sids" -> R.drawable.ic_sids
        "skins" -> R.drawable.ic_skins
        else -> R.drawable.ic_mods
    }
}
