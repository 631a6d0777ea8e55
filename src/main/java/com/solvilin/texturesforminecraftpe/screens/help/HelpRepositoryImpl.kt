/*
 * Wraps three MineApi calls in ApiResult the same way. Success holds the body, an HTTP error
 * status becomes ApiError with its code and message, and any other Throwable becomes ApiException,
 * so these methods never throw to the caller. Each failure is logged under the method's own tag
 * when it has a message.
 */
package com.solvilin.texturesforminecraftpe.screens.help

import android.util.Log
import com.solvilin.texturesforminecraftpe.ApiError
import com.solvilin.texturesforminecraftpe.ApiException
import com.solvilin.texturesforminecraftpe.ApiResult
import com.solvilin.texturesforminecraftpe.ApiSuccess
import com.solvilin.texturesforminecraftpe.models.Category
import com.solvilin.texturesforminecraftpe.models.manual.Manual
import com.solvilin.texturesforminecraftpe.models.manual.ManualPoints
import com.solvilin.texturesforminecraftpe.network.MineApi
import retrofit2.HttpException

class HelpRepositoryImpl(val mineApi: MineApi) : HelpRepository {
    override suspend fun getCategories(): ApiResult<List<Category>> {
        return try {
            ApiSuccess(mineApi.getCategories())
        } catch (e: HttpException) {
            e.message?.let { Log.e("getCategories", it) }
            ApiError(e.code(), e.message)
        } catch (e: Throwable) {
            e.message?.let { Log.e("getCategories", it) }
            // Other failures, such as network or parsing errors, land here.
            ApiException(e)
        }
    }

    override suspend fun getManual(): ApiResult<List<Manual>> {
        return try {
            ApiSuccess(mineApi.getManuals())
        } catch (e: HttpException) {
            e.message?.let { Log.e("getManual", it) }
            ApiError(e.code(), e.message)
        } catch (e: Throwable) {
            e.message?.let { Log.e("getManual", it) }
            ApiException(e)
        }
    }

    override suspend fun getServerManual(): ApiResult<ManualPoints> {
        return try {
            ApiSuccess(mineApi.getServerManual())
        } catch (e: HttpException) {
            e.message?.let { Log.e("getServerManual", it) }
            ApiError(e.code(), e.message)
        } catch (e: Throwable) {
            e.message?.let { Log.e("getServerManual", it) }
            ApiException(e)
        }
    }
}
