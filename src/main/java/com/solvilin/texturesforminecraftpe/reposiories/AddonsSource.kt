package com.solvilin.texturesforminecraftpe.reposiories

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.solvilin.texturesforminecraftpe.models.addon.Addon
import com.solvilin.texturesforminecraftpe.models.addon.AddonResult
import com.solvilin.texturesforminecraftpe.network.MineApi

/**
 * Pages through a category's addons, or its new addons when isNew is set. Keys are the API's page
 * numbers, starting at 1; the answer's meta says which page is the last. Search pages through the
 * same kind of answer, so it passes its own request.
 */
class AddonsSource(
    // One page per load, whatever size the pager asks for, so page numbers never overlap.
    private val request: suspend (page: Int) -> AddonResult
) : PagingSource<Int, Addon>() {

    constructor(id: String, isNew: Boolean, mineApi: MineApi) : this({ page ->
        if (isNew) mineApi.getNewAddons(id, page, PER_PAGE) else mineApi.getAddons(id, page, PER_PAGE)
    })

    // A refresh always starts again from the first page.
    override fun getRefreshKey(state: PagingState<Int, Addon>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Addon> {
        // A null key means the initial load or a refresh, so paging starts at page 1.
        val page = params.key ?: 1
        return try {
            val result = request(page)
            // Without meta, the current page counts as the last one, so paging stops. Example:
            // page 2 of last_page 3 gives keys 1 and 3, and page 3 gives no next key.
            val lastPage = result.meta?.last_page ?: page
            LoadResult.Page(
                data = result.result ?: emptyList(),
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (page < lastPage) page + 1 else null
            )
        } catch (e: Throwable) {
            // Every failure, HTTP or network, reaches the pager as a load error instead of a
            // crash.
            LoadResult.Error(e)
        }
    }

    companion object {
        const val PER_PAGE = 15
    }
}
