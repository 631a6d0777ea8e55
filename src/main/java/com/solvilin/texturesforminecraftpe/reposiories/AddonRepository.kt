/*
 * Members that use the network return an ApiResult instead of throwing. The favorite and locale
 * members work only on the local database, and its reads are exposed as flows.
 */
package com.solvilin.texturesforminecraftpe.reposiories

import com.solvilin.texturesforminecraftpe.ApiResult
import com.solvilin.texturesforminecraftpe.db.model.FavoriteAddon
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.models.addon.Addon
import com.solvilin.texturesforminecraftpe.models.addon.AddonResult
import com.solvilin.texturesforminecraftpe.models.addon.Stat

import kotlinx.coroutines.flow.Flow

interface AddonRepository {
    /**
     * page starts at 1, as AddonsSource assumes for the same endpoint.
     */
    suspend fun getTopDownloadedAddons(categoryId: String, page: Int, perPage: Int): ApiResult<AddonResult>
    suspend fun getRecommendation(id: String): ApiResult<List<Addon>>
    suspend fun postStatistics(id: String?, type: String?, method: String?): ApiResult<Stat>
    suspend fun insertFavorite(id: String)
    suspend fun deleteFavorite(id: String)
    fun getFavorite(id: String): Flow<FavoriteAddon>
    fun getLocale(): Flow<LocaleText>
}
