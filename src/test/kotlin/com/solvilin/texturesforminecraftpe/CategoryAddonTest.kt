/*
 * Robolectric UI tests that launch MainActivity and drive the add-on screens: category paging, an
 * add-on page's details, favourites, downloads, a failing download and the review request. All but
 * the review test serve their data through StandInRule. Their expected values are read from
 * graph().mineApi, so the assertions follow whatever data the rule serves. Rule order makes
 * standIn start before the activity.
 */
package com.solvilin.texturesforminecraftpe

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ApplicationProvider
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.solvilin.texturesforminecraftpe.models.addon.Addon
import com.solvilin.texturesforminecraftpe.screens.addon.ui.rememberReviewTask
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The first add-on of page 1 in category 14, at 15 per page; it is used as the add-on the Textures
 * list is expected to show.
 */
private fun topTexture(): Addon = runBlocking { graph().mineApi.getAddons("14", 1, 15) }.result!!.first()

@RunWith(RobolectricTestRunner::class)
class CategoryAddonTest {
    // Order 0 wraps the compose rule, so standIn is set up before MainActivity launches and torn
    // down after it.
    @get:Rule(order = 0)
    val standIn = StandInRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openTextures() {
        // Sky Realm appearing marks the home screen as loaded; onFirst picks one node when
        // Textures matches several.
        rule.waitForText("Sky Realm")
        rule.onAllNodesWithText("Textures").onFirst().performClick()
        rule.waitForText("Realistic")
    }

    private fun openTopTexture(): Addon {
        openTextures()
        val addon = topTexture()
        rule.waitForText(addon.name!!)
        rule.onAllNodesWithText(addon.name!!).onFirst().performClick()
        rule.waitForText("Description")
        return addon
    }

    @Test
    fun categoryShowsSubcategoriesAndPagesItsAddons() {
        openTextures()
        rule.onNodeWithText("Cartoon").assertExists()
        val lastPage = runBlocking { graph().mineApi.getAddons("14", 2, 15) }.result!!
        // A second page of 3 after a full page of 15 means 18 add-ons, so index 17 below is the
        // last one.
        assertEquals(3, lastPage.size)
        rule.waitForText(topTexture().name!!)
        rule.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText(topTexture().name!!)))
            .performScrollToIndex(17)
        rule.waitForText(lastPage.last().name!!)
        // Reaching the end must have made the app request page 2 itself.
        assertTrue(standIn.api.requests.any { it.startsWith("/addons?category_id=14&page=2&per_page=15") })
    }

    @Test
    fun categoryWithoutSubcategoriesShowsItsAddons() {
        rule.waitForText("Sky Realm")
        (standIn.api.data["categories"].first { it["id"].asInt() == 14 } as ObjectNode).putArray("childs")
        // The childs array was just replaced with an empty one, so category 14 opens with no
        // subcategories.
        rule.onAllNodesWithText("Textures").onFirst().performClick()
        rule.waitForText(topTexture().name!!)
    }

    @Test
    fun addonPageShowsNameSizeAndVersion() {
        val addon = openTopTexture()
        // Bytes become megabytes: 5,767,168 bytes is 5.5 and shows as 5.5MB, while sizes at or
        // below 0.1 keep two decimals, so 52,428 bytes shows as 0.05MB.
        val megabytes = addon.file!!.size!! / (1024 * 1024f)
        // The page's own counters come before the recommendations, which show the same kind.
        rule.onNodeWithText(addon.name!!).assertExists()
        rule.onAllNodesWithText(String.format(if (megabytes <= 0.1) "%.2f" else "%.1f", megabytes) + "MB").onFirst().assertExists()
        rule.onAllNodesWithText("${addon.version}+").onFirst().assertExists()
        // The page asks the stand-in for the add-on's first image, which answers a picture.
        val image = addon.images!!.values.first().original_url!!
        // Gives the app up to 15 seconds to request the image path through standIn.
        rule.waitUntil(15_000) { standIn.api.requests.contains(URL(image).path) }
        assertEquals("image/png", URL(image).openConnection().contentType)
    }

    @Test
    fun favoriteTogglesTheStoredRowAndShowsTheServersCount() {
        val addon = openTopTexture()
        val favorites = addon.stat!!.favorites!!
        val dao = graph().db.favoriteDao()
        rule.onNodeWithContentDescription("Favorites").performClick()
        // One tap stores a row and raises the shown count by one, so 7 becomes 8; a second tap
        // undoes both.
        rule.waitForText("${favorites + 1}")
        assertEquals(listOf(addon.id.toString()), runBlocking { dao.getFavorites() }.map { it.id })
        rule.onNodeWithContentDescription("Favorites").performClick()
        rule.waitForText("$favorites")
        assertTrue(runBlocking { dao.getFavorites() }.isEmpty())
    }

    @Test
    fun downloadStoresTheFileAndCountsIt() {
        val addon = openTopTexture()
        rule.onNodeWithText("Download").performClick()
        rule.waitForText("Open")
        // The stored file is named after the download URL's last path segment, and its length in
        // bytes must match the listed size.
        val file = File(rule.activity.filesDir, addon.file!!.url!!.substringAfterLast('/'))
        assertEquals(addon.file!!.size, file.length())
        val prefs = LocalPrefsDataSource(rule.activity)
        // One download must raise the saved countDownload to 1 and report an increment to the
        // statistics endpoint.
        assertEquals(1, prefs.int(prefs.countDownload, 0))
        assertTrue(standIn.api.requests.contains("/statistics?id=${addon.id}&type=downloads&method=increment"))
    }
}

@RunWith(RobolectricTestRunner::class)
class MissingFileTest {
    // Without a size the stand-in has no file for the most downloaded texture.
    @get:Rule(order = 0)
    val standIn = StandInRule { data ->
        data["addons"].filter { it["category_id"].asInt() in listOf(141, 142) }
            .maxByOrNull { it["stat"]["downloads"].asLong() }!!.let { (it["file"] as ObjectNode).remove("size") }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun missingFileEndsInTheFailedState() {
        rule.waitForText("Sky Realm")
        rule.onAllNodesWithText("Textures").onFirst().performClick()
        val addon = topTexture()
        rule.waitForText(addon.name!!)
        rule.onAllNodesWithText(addon.name!!).onFirst().performClick()
        // Waits for the add-on page before tapping Download, then expects the failed state's Try
        // again label.
        rule.waitForText("Download")
        rule.onNodeWithText("Download").performClick()
        rule.waitForText("Try again")
    }
}

@RunWith(RobolectricTestRunner::class)
class ReviewTaskTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun reviewIsRequestedOnce() {
        val fake = FakeReviewManager(ApplicationProvider.getApplicationContext())
        var requests = 0
        // Passes every call through to the fake and counts only the requestReviewFlow calls.
        val manager = object : ReviewManager by fake {
            override fun requestReviewFlow() = fake.requestReviewFlow().also { requests++ }
        }
        var info: ReviewInfo? = null
        rule.activity.setContent { info = rememberReviewTask(manager) }
        // Lets recomposition and the review task settle before counting, so a second request
        // caused by recomposing would show up as 2.
        rule.waitForIdle()
        assertNotNull(info)
        assertEquals(1, requests)
    }
}
