/*
 * Holds all home screen data as one immutable value. The category, server and info fields start
 * null, which is distinct from an empty list, and loadState starts at Idle.
 */
package com.solvilin.texturesforminecraftpe.screens.home

import com.solvilin.texturesforminecraftpe.LoadState
import com.solvilin.texturesforminecraftpe.models.Info
import com.solvilin.texturesforminecraftpe.models.RootCategory
import com.solvilin.texturesforminecraftpe.models.servers.Server
import kotlinx.collections.immutable.ImmutableList

data class HomeUiState(
    val rootCategory: ImmutableList<RootCategory>? = null,
    val loadState: LoadState = LoadState.Idle,
    val servers: ImmutableList<Server>? = null,
    val info: Info? = null
)
