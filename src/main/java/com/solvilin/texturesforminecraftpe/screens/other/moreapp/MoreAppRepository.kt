/*
 * Contract for the list of other apps, delivered as ApiResult by one suspend call.
 */
package com.solvilin.texturesforminecraftpe.screens.other.moreapp

import com.solvilin.texturesforminecraftpe.ApiResult
import com.solvilin.texturesforminecraftpe.models.AppModel

interface MoreAppRepository {
    suspend fun getMoreApp(): ApiResult<List<AppModel>>
}
