/*
 * Checks the data layer against the ApiStandIn server with no UI: repositories built by AppModule
 * turn HTTP failures into ApiError or ApiException, and AddonsSource pages through a category.
 * Favorites and locale texts go through the Room database of graph(), and an Addon is written to a
 * Parcel and read back. StandInRule loads the data anew and starts a server before each test, then
 * stops it after.
 */
package com.solvilin.texturesforminecraftpe

import android.os.Parcel
import androidx.paging.PagingSource
import com.solvilin.texturesforminecraftpe.di.AppModule
import com.solvilin.texturesforminecraftpe.models.addon.Addon
import com.solvilin.texturesforminecraftpe.models.addon.File
import com.solvilin.texturesforminecraftpe.models.addon.Images
import com.solvilin.texturesforminecraftpe.models.addon.Stat
import com.solvilin.texturesforminecraftpe.reposiories.AddonsSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    @get:Rule
    val standIn = StandInRule()

    private val module = AppModule()

    @Test
    fun failuresBecomeApiErrorOrApiException() = runBlocking {
        val repository = module.provideAddonRepository(graph().db, graph().mineApi)
        val missing = repository.postStatistics("9999", "downloads", "increment")
        // No addon has id 9999, so the server's statistics answer is 404. The test expects it back
        // as an ApiError holding that code. Once stop() has shut the server, a call that can't
        // connect is expected as an ApiException instead.
        assertEquals(404, (missing as ApiError).code)
        standIn.api.stop()
        assertTrue(repository.getRecommendation("14") is ApiException)
    }

    @Test
    fun addonsSourcePagesUntilTheLastPage() = runBlocking {
        val source = AddonsSource("14", isNew = false, mineApi = graph().mineApi)
        // Refresh asks for loadSize 45, yet 15 items are expected, the server's page size when
        // per_page is absent. With 18 addons in category 14 and its subcategories, last_page is
        // (18 + 15 - 1) / 15 = 2. Page 1 therefore gives nextKey 2, and page 2 gives the last 3
        // with a null nextKey.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 45, false)) as PagingSource.LoadResult.Page
        assertEquals(15, first.data.size)
        assertEquals(2, first.nextKey)
        val second = source.load(PagingSource.LoadParams.Append(2, 15, false)) as PagingSource.LoadResult.Page
        assertEquals(3, second.data.size)
        assertNull(second.nextKey)
        // Most downloaded first, and no addon twice.
        val all = first.data + second.data
        // The server's /addons answer is sorted by downloads, so the joined pages must already be
        // in that order. 18 distinct ids show that the two pages don't overlap.
        assertEquals(all.sortedByDescending { it.stat?.downloads }, all)
        assertEquals(18, all.map { it.id }.toSet().size)
    }

    @Test
    fun favoriteAddonIsStoredAndDeleted() = runBlocking {
        val repository = module.provideAddonRepository(graph().db, graph().mineApi)
        repository.insertFavorite("101")
        assertEquals("101", repository.getFavorite("101").first().id)
        repository.deleteFavorite("101")
        assertNull(repository.getFavorite("101").first())
    }

    @Test
    fun storedLocaleTextComesBack() = runBlocking {
        storeLocaleTexts("""{"Home":"Inicio"}""")
        val repository = module.provideLocaleRepository(module.provideLocaleDao(graph().db))
        assertEquals(mapOf("Home" to "Inicio"), repository.getLocale().first().texts)
    }

    @Test
    fun addonSurvivesTheParcel() {
        val addon = Addon(
            category_id = 141, description = "<b>d</b>", file = File("http://x/f.mcpack", 2048),
            id = 7, images = mapOf("1" to Images("http://x/1.png"), "2" to Images(null)),
            name = "n", thumbnail = null, stat = Stat(downloads = 5), version = "1.20"
        )
        val parcel = Parcel.obtain()
        addon.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data, so it must be rewound before
        // createFromParcel reads.
        parcel.setDataPosition(0)
        assertEquals(addon, Addon.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
