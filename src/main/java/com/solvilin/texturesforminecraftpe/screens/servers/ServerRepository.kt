/*
 * Declares the server data source: network calls that answer with an ApiResult, and a favourites
 * store keyed by server id strings. The store can be read as a live flow or through one-shot calls
 * that check, add or remove a single id.
 */
package com.solvilin.texturesforminecraftpe.screens.servers

import com.solvilin.texturesforminecraftpe.ApiResult
import com.solvilin.texturesforminecraftpe.db.model.FavoriteServer
import com.solvilin.texturesforminecraftpe.models.servers.Server
import kotlinx.coroutines.flow.Flow

interface ServerRepository {
    // The stored favorite servers; emits again on every change.
    val favorite: Flow<List<FavoriteServer>>
    suspend fun getAllServer(): ApiResult<List<Server>>
    suspend fun serverSearch(text: String): ApiResult<List<Server>>
    suspend fun likeServer(server: Server?): ApiResult<Server>
    suspend fun isFavoriteServer(id: String): Boolean
    suspend fun insertFavorite(id: String)
    suspend fun deleteFavorite(id: String)
}
