/*
 * Exercises the server list and a server's card in MainActivity against the ApiStandIn server. It
 * covers stats and tags, voting, the favorite flag stored through favoriteDao, and the Play and
 * Promote links. The server allows one like per server id for the whole test and answers any
 * further like with 429.
 */
package com.solvilin.texturesforminecraftpe

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ServerTest {
    @get:Rule(order = 0)
    val standIn = StandInRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openSkyRealm() {
        rule.waitForText("Sky Realm")
        rule.onNodeWithText("Sky Realm").performClick()
        // The card's text 120/500 comes with the server's data, so waiting for it means the card
        // has loaded.
        rule.waitForText("120/500")
    }

    @Test
    fun serverListShowsEveryServer() {
        rule.waitForText("Sky Realm")
        // The first Servers node opens the full list; Farm Valley is awaited before checking the
        // other names.
        rule.onAllNodesWithText("Servers").onFirst().performClick()
        rule.waitForText("Farm Valley")
        listOf("Sky Realm", "Block Kingdom", "Parkour Land", "Creative Hub", "Hunger Arena")
            .forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun cardShowsStatsAndTagsAndLikesOnce() {
        openSkyRealm()
        listOf("1.21", "340", "skyblock", "events").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("Vote").performClick()
        // The like endpoint adds one to the stored likes, so 340 becomes 341, and the button is
        // then expected to be disabled.
        rule.waitForText("341")
        rule.onNodeWithText("Vote").assertIsNotEnabled()

        rule.onNodeWithContentDescription("back").performClick()
        // A reopened card is expected to enable Vote again, but the server still remembers the id.
        // The second vote therefore gets 429, and its status-line reason shows in a toast.
        openSkyRealm()
        rule.onNodeWithText("Vote").performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("already voted") == true }
        rule.onNodeWithText("Vote").assertIsNotEnabled()
    }

    @Test
    fun favoriteTogglesTheStoredRow() {
        openSkyRealm()
        val dao = graph().db.favoriteDao()
        rule.onNodeWithContentDescription("favorite").performClick()
        // The stored rows are polled because the write happens off the test thread. Sky Realm's id
        // is 1.
        rule.waitUntil(15_000) { runBlocking { dao.getFavoritesFlow().first() }.map { it.id } == listOf("1") }
        // A reopened card reads the stored flag together with the server.
        rule.onNodeWithContentDescription("back").performClick()
        openSkyRealm()
        rule.onNodeWithContentDescription("favorite").performClick()
        rule.waitUntil(15_000) { runBlocking { dao.getFavoritesFlow().first() }.isEmpty() }
    }

    @Test
    fun playHandsTheAddressToTheGame() {
        openSkyRealm()
        rule.onNodeWithText("Play").performClick()
        val intent = shadowOf(rule.activity.application).nextStartedActivity
        assertTrue(intent.dataString!!.startsWith("minecraft://"))
        assertTrue(intent.dataString!!.endsWith("play.skyrealm.example:19132"))
        assertEquals(android.content.Intent.ACTION_VIEW, intent.action)
        // The card keeps the info from /info beside the server: Promote opens its site.
        rule.waitUntil(15_000) { rule.onAllNodes(hasText("Promote") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Promote").performClick()
        assertEquals("https://textures.example", shadowOf(rule.activity.application).nextStartedActivity.dataString)
    }
}
