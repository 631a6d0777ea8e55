/*
 * Implements ServerRepository over the MineApi service and the favourites DAO. Every network
 * method wraps its call the same way: data goes into ApiSuccess, an HTTP failure status into
 * ApiError with its code and message, and any other throwable into ApiException. Each failure's
 * message is logged first when it has one. Favourite writes go straight to the DAO, and
 * isFavoriteServer checks the current snapshot of the same flow that favorite exposes.
 */
package com.solvilin.texturesforminecraftpe.screens.servers

import android.util.Log
import com.solvilin.texturesforminecraftpe.ApiError
import com.solvilin.texturesforminecraftpe.ApiException
import com.solvilin.texturesforminecraftpe.ApiResult
import com.solvilin.texturesforminecraftpe.ApiSuccess
import com.solvilin.texturesforminecraftpe.db.FavoriteDao
import com.solvilin.texturesforminecraftpe.db.model.FavoriteServer
import com.solvilin.texturesforminecraftpe.models.servers.Server
import com.solvilin.texturesforminecraftpe.network.MineApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import retrofit2.HttpException

class ServerRepositoryImpl(
    private val favoriteDao: FavoriteDao,
    val mineApi: MineApi,
) : ServerRepository {
    override val favorite: Flow<List<FavoriteServer>> = favoriteDao.getFavoritesFlow()

    override suspend fun getAllServer(): ApiResult<List<Server>> {
        return try {
            ApiSuccess(mineApi.getServers())
        } catch (e: HttpException) {
            e.message?.let { Log.e("getServers", it) }
            // For example, a 404 answer becomes ApiError with code 404 and the exception's
            // message.
            ApiError(e.code(), e.message)
        } catch (e: Throwable) {
            e.message?.let { Log.e("getServers", it) }
            ApiException(e)
        }
    }

    override suspend fun serverSearch(text: String): ApiResult<List<Server>> {
        return try {
            ApiSuccess(mineApi.searchServers(text))
        } catch (e: HttpException) {
            e.message?.let { Log.e("serverSearch", it) }
            ApiError(e.code(), e.message)
        } catch (e: Throwable) {
            e.message?.let { Log.e("serverSearch", it) }
            ApiException(e)
        }
    }

    /**
     * A second like of the same server answers 429; the error carries the server's reason.
     */
    override suspend fun likeServer(server: Server?): ApiResult<Server> {
        return try {
            // A null server sends a null id to the API.
            ApiSuccess(mineApi.likeServer(server?.id))
        } catch (e: HttpException) {
            e.message?.let { Log.e("likeServer", it) }
            ApiError(e.code(), e.message)
        } catch (e: Throwable) {
            e.message?.let { Log.e("likeServer", it) }
            ApiException(e)
        }
    }

    // Read from the flow: getFavoriteServer is declared non-null, so it can't report a missing row.
    override suspend fun isFavoriteServer(id: String): Boolean = favorite.first().any { it.id == id }

    override suspend fun insertFavorite(id: String) =
        favoriteDao.insertServer(FavoriteServer(id, System.currentTimeMillis()))

    override suspend fun deleteFavorite(id: String) = favoriteDao.deleteServer(id)
}
