/*
 * Fetches the app list from MineApi and wraps the result in an ApiResult. A successful call
 * becomes ApiSuccess, an HttpException becomes ApiError with its status code and message, and any
 * other Throwable becomes ApiException.
 */
package com.solvilin.texturesforminecraftpe.screens.other.moreapp

import android.util.Log

import com.solvilin.texturesforminecraftpe.ApiError
import com.solvilin.texturesforminecraftpe.ApiException
import com.solvilin.texturesforminecraftpe.ApiResult
import com.solvilin.texturesforminecraftpe.ApiSuccess
import com.solvilin.texturesforminecraftpe.models.AppModel
import com.solvilin.texturesforminecraftpe.network.MineApi

import retrofit2.HttpException

class MoreAppRepositoryImpl(val mineApi: MineApi) : MoreAppRepository {
    override suspend fun getMoreApp(): ApiResult<List<AppModel>> {
        return try {

            val response = mineApi.getApps()
            ApiSuccess(response)

        } catch (e: HttpException) {
            e.message?.let { Log.e("getCategories", it) }
            ApiError(e.code(), e.message)

        } catch (e: Throwable) {
            e.message?.let { Log.e("getCategories", it) }
            ApiException(e)
        }
    }
}
