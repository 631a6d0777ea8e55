/*
 * Drives the favorites screen of MainActivity through its drawer, with favorites either put
 * straight into the Room database or left empty. StandInRule is ordered before the activity rule,
 * so the server is running and the age is confirmed before the activity makes its first request.
 */
package com.solvilin.texturesforminecraftpe

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.solvilin.texturesforminecraftpe.db.model.FavoriteAddon
import com.solvilin.texturesforminecraftpe.db.model.FavoriteServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoriteTest {
    @get:Rule(order = 0)
    val standIn = StandInRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openFavorites() {
        // Sky Realm appears on the home screen once it has loaded, so the menu button is there to
        // press.
        rule.waitForText("Sky Realm")
        rule.onNodeWithContentDescription("menu").performClick()
        rule.onNodeWithText("Favorites").performClick()
    }

    @Test
    fun storedAddonAndServerShowWithTheirNames() {
        runBlocking {
            // The rows go in before the screen opens, so its first read finds them. The server's
            // favorites endpoints look up the ids sent in the request body and answer with the
            // names the test waits for.
            graph().db.favoriteDao().insert(FavoriteAddon("101"))
            graph().db.favoriteDao().insertServer(FavoriteServer("2", 1L))
        }
        openFavorites()
        rule.waitForText("Crystal Water")
        rule.waitForText("Block Kingdom")
    }

    @Test
    fun nothingStoredShowsNoItems() {
        openFavorites()
        // Waiting for both favorites requests ensures the screen has had its answers. Without it,
        // the empty checks below could pass only because nothing had loaded yet.
        rule.waitUntil(15_000) { standIn.api.requests.containsAll(listOf("/addons/favorites", "/servers/favorites")) }
        rule.waitForIdle()
        // Addon cards show a size, server cards a play button.
        assertTrue(rule.onAllNodesWithText("MB", substring = true).fetchSemanticsNodes().isEmpty())
        assertTrue(rule.onAllNodesWithText("Play").fetchSemanticsNodes().isEmpty())
    }
}
