/*
 * Category reads for screens: the full flat list and the top-level categories, each wrapped in
 * ApiResult.
 */
package com.solvilin.texturesforminecraftpe.reposiories

import com.solvilin.texturesforminecraftpe.ApiResult
import com.solvilin.texturesforminecraftpe.models.Category
import com.solvilin.texturesforminecraftpe.models.RootCategory

interface CategoryRepository {
    suspend fun getCategories(): ApiResult<List<Category>>
    suspend fun getRootCategories(): ApiResult<List<RootCategory>>
}
