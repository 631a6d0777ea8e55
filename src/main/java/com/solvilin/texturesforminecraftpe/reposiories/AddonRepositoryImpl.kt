/*
 * Implements AddonRepository over the API client and the Room database. Each network method runs
 * its request in a try/catch. An HttpException is logged under the method's name and becomes an
 * ApiError with its status code. Any other Throwable is logged the same way and becomes an
 * ApiException. The favorite and locale methods pass straight through to the DAOs.
 */
package com.solvilin.texturesforminecraftpe.reposiories

import android.util.Log
import com.solvilin.texturesforminecraftpe.ApiError
import com.solvilin.texturesforminecraftpe.ApiException
import com.solvilin.texturesforminecraftpe.ApiResult
import com.solvilin.texturesforminecraftpe.ApiSuccess
import com.solvilin.texturesforminecraftpe.db.AppDatabase
import com.solvilin.texturesforminecraftpe.db.model.FavoriteAddon
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.models.addon.Addon
import com.solvilin.texturesforminecraftpe.models.addon.AddonResult
import com.solvilin.texturesforminecraftpe.models.addon.Stat
import com.solvilin.texturesforminecraftpe.network.MineApi
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException

/**
 * Addon details come from the network; favorites and locale texts only from the database.
 */
class AddonRepositoryImpl(
    val db: AppDatabase,
    val mineApi: MineApi,
) : AddonRepository {
    override suspend fun getTopDownloadedAddons(categoryId: String, page: Int, perPage: Int): ApiResult<AddonResult> {
        return try {
            ApiSuccess(mineApi.getAddons(categoryId, page, perPage))
        } catch (e: HttpException) {
            // Logs only when there is a message, since Log.e takes a non-null string.
            e.message?.let { Log.e("getAddons", it) }
            ApiError(e.code(), e.message)
        } catch (e: Throwable) {
            e.message?.let { Log.e("getAddons", it) }
            ApiException(e)
        }
    }

    override suspend fun getRecommendation(id: String): ApiResult<List<Addon>> {
        return try {
            ApiSuccess(mineApi.getRecommendation(id))
        } catch (e: HttpException) {
            e.message?.let { Log.e("getRecommendation", it) }
            ApiError(e.code(), e.message)
        } catch (e: Throwable) {
            e.message?.let { Log.e("getRecommendation", it) }
            ApiException(e)
        }
    }

    /**
     * Any of the three arguments may be null; Retrofit then leaves that query parameter out of the
     * request.
     */
    override suspend fun postStatistics(id: String?, type: String?, method: String?): ApiResult<Stat> {
        return try {
            ApiSuccess(mineApi.postStatistics(id, type, method))
        } catch (e: HttpException) {
            e.message?.let { Log.e("postStatistics", it) }
            ApiError(e.code(), e.message)
        } catch (e: Throwable) {
            e.message?.let { Log.e("postStatistics", it) }
            ApiException(e)
        }
    }

    /**
     * Stores only the id. What a duplicate id does is up to the DAO's insert.
     */
    override suspend fun insertFavorite(id: String) = db.favoriteDao().insert(FavoriteAddon(id))

    override suspend fun deleteFavorite(id: String) = db.favoriteDao().delete(id)

    override fun getFavorite(id: String): Flow<FavoriteAddon> = db.favoriteDao().getFavorite(id)

    override fun getLocale(): Flow<LocaleText> = db.localeDao().getLocale()
}
