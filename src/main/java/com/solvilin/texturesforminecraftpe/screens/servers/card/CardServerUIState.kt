/*
 * Holds what a server card shows: the server, its info, and nullable favorite plus liked flags.
 */
package com.solvilin.texturesforminecraftpe.screens.servers.card

import com.solvilin.texturesforminecraftpe.models.Info
import com.solvilin.texturesforminecraftpe.models.servers.Server

data class CardServerUIState(
    val server:     Server? = null,
    val info:       Info? = null,

    val isFavorite: Boolean? = false,
    val isLiked:    Boolean = false
)
