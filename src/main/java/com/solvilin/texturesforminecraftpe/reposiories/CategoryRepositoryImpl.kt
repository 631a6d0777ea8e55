/*
 * Wraps both category calls of MineApi the same way. A success carries the parsed list, an
 * HttpException becomes ApiError with its status code, and any other failure becomes ApiException,
 * each logged under the call's name first. Nothing is cached, so every call goes to the network.
 */
package com.solvilin.texturesforminecraftpe.reposiories

import android.util.Log
import com.solvilin.texturesforminecraftpe.ApiError
import com.solvilin.texturesforminecraftpe.ApiException
import com.solvilin.texturesforminecraftpe.ApiResult
import com.solvilin.texturesforminecraftpe.ApiSuccess
import com.solvilin.texturesforminecraftpe.models.Category
import com.solvilin.texturesforminecraftpe.models.RootCategory
import com.solvilin.texturesforminecraftpe.network.MineApi
import retrofit2.HttpException

class CategoryRepositoryImpl(val mineApi: MineApi) : CategoryRepository {
    override suspend fun getCategories(): ApiResult<List<Category>> {
        return try {
            ApiSuccess(mineApi.getCategories())
        } catch (e: HttpException) {
            e.message?.let { Log.e("getCategories", it) }
            ApiError(e.code(), e.message)
        } catch (e: Throwable) {
            e.message?.let { Log.e("getCategories", it) }
            ApiException(e)
        }
    }

    override suspend fun getRootCategories(): ApiResult<List<RootCategory>> {
        return try {
            ApiSuccess(mineApi.getRootCategories())
        } catch (e: HttpException) {
            e.message?.let { Log.e("getRootCategories", it) }
            ApiError(e.code(), e.message)
        } catch (e: Throwable) {
            e.message?.let { Log.e("getRootCategories", it) }
            ApiException(e)
        }
    }
}
