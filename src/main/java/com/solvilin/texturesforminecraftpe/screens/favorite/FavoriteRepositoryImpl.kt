/*
 * Loads the user's favorite addons and servers by reading their stored ids from the local database
 * and sending those ids in one request to the remote API. Each fetch returns an ApiResult. HTTP
 * failures become ApiError with the status code, and any other throwable becomes ApiException,
 * with its message logged. A separate stream exposes the stored favorite servers without touching
 * the network.
 */
package com.solvilin.texturesforminecraftpe.screens.favorite

import android.util.Log
import com.solvilin.texturesforminecraftpe.ApiError
import com.solvilin.texturesforminecraftpe.ApiException
import com.solvilin.texturesforminecraftpe.ApiResult
import com.solvilin.texturesforminecraftpe.ApiSuccess
import com.solvilin.texturesforminecraftpe.db.AppDatabase
import com.solvilin.texturesforminecraftpe.db.model.FavoriteServer
import com.solvilin.texturesforminecraftpe.models.addon.Addon
import com.solvilin.texturesforminecraftpe.models.addon.AddonListRequest
import com.solvilin.texturesforminecraftpe.models.servers.Server
import com.solvilin.texturesforminecraftpe.network.MineApi
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException

class FavoriteRepositoryImpl(
    val db: AppDatabase,
    val mineApi: MineApi,
) : FavoriteRepository {
    /**
     * The database read runs before the network call, so a failure in either step ends in the same
     * catch blocks. With no stored favorites, a request with an empty id list is still sent.
     */
    override suspend fun getFavorites(): ApiResult<List<Addon>> {
        return try {
            val stored = db.favoriteDao().getFavorites()
            val addonIds = AddonListRequest(stored.map { it.id })
            val favorites = mineApi.getFavorites(addonIds)
            ApiSuccess(favorites)
        } catch (e: HttpException) {
            e.message?.let { Log.e("getCategories", it) }
            ApiError(e.code(), e.message)
        } catch (e: Throwable) {
            e.message?.let { Log.e("getCategories", it) }
            ApiException(e)
        }
    }

    override suspend fun getFavoritesServer(): ApiResult<List<Server>> {
        return try {
            val stored = db.favoriteDao().getFavoritesServer()
            // Server ids are sent in the same AddonListRequest wrapper that the addon lookup uses.
            val serverIds = AddonListRequest(stored.map { it.id })
            val favorites = mineApi.getFavoritesServer(serverIds)
            ApiSuccess(favorites)
        } catch (e: HttpException) {
            e.message?.let { Log.e("getCategories", it) }
            ApiError(e.code(), e.message)
        } catch (e: Throwable) {
            e.message?.let { Log.e("getCategories", it) }
            ApiException(e)
        }
    }

    /**
     * This overload skips the database read, so a caller that already holds a list, such as one
     * emitted by getFavoritesServerFlow, avoids a second query.
     */
    override suspend fun getFavoritesServer(favoriteServers: List<FavoriteServer>): ApiResult<List<Server>> {
        return try {
            val serverIds = AddonListRequest(favoriteServers.map { server -> server.id })
            val favorites = mineApi.getFavoritesServer(serverIds)
            ApiSuccess(favorites)
        } catch (e: HttpException) {
            e.message?.let { Log.e("getCategories", it) }
            ApiError(e.code(), e.message)
        } catch (e: Throwable) {
            e.message?.let { Log.e("getCategories", it) }
            ApiException(e)
        }
    }

    /**
     * This call has no try block, so database errors surface only while the flow is collected.
     */
    override fun getFavoritesServerFlow(): Flow<List<FavoriteServer>> {
        return db.favoriteDao().getFavoritesFlow()
    }
}
