/*
 * Contract for the help texts: categories, manuals and the server manual, each fetched by a
 * suspend call that reports its outcome as ApiResult.
 */
package com.solvilin.texturesforminecraftpe.screens.help

import com.solvilin.texturesforminecraftpe.ApiResult
import com.solvilin.texturesforminecraftpe.models.Category
import com.solvilin.texturesforminecraftpe.models.manual.Manual
import com.solvilin.texturesforminecraftpe.models.manual.ManualPoints

interface HelpRepository {
    suspend fun getCategories(): ApiResult<List<Category>>
    suspend fun getManual(): ApiResult<List<Manual>>
    suspend fun getServerManual(): ApiResult<ManualPoints>
}
