/*
 * Gives the home view model a single entry point for its network reads. Categories, top-downloaded
 * addons and servers are passed straight through to their repositories unchanged. Info is fetched
 * directly from MineApi and wrapped into an ApiResult here. Every method suspends, so it must run
 * in a coroutine.
 */
package com.solvilin.texturesforminecraftpe.screens.home

import android.util.Log
import com.solvilin.texturesforminecraftpe.ApiError
import com.solvilin.texturesforminecraftpe.ApiException
import com.solvilin.texturesforminecraftpe.ApiResult
import com.solvilin.texturesforminecraftpe.ApiSuccess
import com.solvilin.texturesforminecraftpe.models.Category
import com.solvilin.texturesforminecraftpe.models.Info
import com.solvilin.texturesforminecraftpe.models.RootCategory
import com.solvilin.texturesforminecraftpe.models.addon.AddonResult
import com.solvilin.texturesforminecraftpe.models.servers.Server
import com.solvilin.texturesforminecraftpe.network.MineApi
import com.solvilin.texturesforminecraftpe.reposiories.AddonRepository
import com.solvilin.texturesforminecraftpe.reposiories.CategoryRepository
import com.solvilin.texturesforminecraftpe.screens.servers.ServerRepository
import javax.inject.Inject
import retrofit2.HttpException

class HomeUseCase @Inject constructor(
    private val categoryRepository: CategoryRepository,
    private val addonRepository: AddonRepository,
    private val serverRepository: ServerRepository,
    private val mineApi: MineApi
) {
    suspend fun getRootCategories(): ApiResult<List<RootCategory>> = categoryRepository.getRootCategories()
    suspend fun getCategories(): ApiResult<List<Category>> = categoryRepository.getCategories()
    /**
     * Despite the generic name, this returns the top-downloaded addons of one category for the
     * given page and page size.
     */
    suspend fun getAddons(
        categoryId: String,
        page: Int,
        perPage: Int
    ): ApiResult<AddonResult> = addonRepository.getTopDownloadedAddons(categoryId, page, perPage)

    suspend fun getServers(): ApiResult<List<Server>> = serverRepository.getAllServer()
    /**
     * Never throws. A response becomes ApiSuccess, an HTTP error status becomes ApiError carrying
     * that status code, and any other failure becomes ApiException.
     */
    suspend fun getInfo(): ApiResult<Info> {
        return try {
            val result = mineApi.getInfo()
            ApiSuccess(result)
        } catch (e: HttpException) {
            // Logs only when a message exists, and the error is returned either way.
            e.message?.let { Log.e("getInfo", it) }
            ApiError(e.code(), e.message)
        } catch (e: Throwable) {
            e.message?.let { Log.e("getInfo", it) }
            ApiException(e)
        }
    }
}
