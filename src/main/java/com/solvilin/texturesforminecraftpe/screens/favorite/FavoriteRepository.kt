/*
 * Contract for favorites: each suspend call wraps its outcome in ApiResult, while the
 * FavoriteServer entries arrive as a Flow.
 */
package com.solvilin.texturesforminecraftpe.screens.favorite

import com.solvilin.texturesforminecraftpe.ApiResult
import com.solvilin.texturesforminecraftpe.db.model.FavoriteServer
import com.solvilin.texturesforminecraftpe.models.addon.Addon
import com.solvilin.texturesforminecraftpe.models.servers.Server
import kotlinx.coroutines.flow.Flow

interface FavoriteRepository {
    suspend fun getFavorites(): ApiResult<List<Addon>>
    suspend fun getFavoritesServer(): ApiResult<List<Server>>
    /**
     * Variant that takes the FavoriteServer entries to look up as its argument.
     */
    suspend fun getFavoritesServer(favoriteServers: List<FavoriteServer>): ApiResult<List<Server>>
    fun getFavoritesServerFlow(): Flow<List<FavoriteServer>>
}
