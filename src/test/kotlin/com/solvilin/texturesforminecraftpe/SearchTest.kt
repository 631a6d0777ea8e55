/*
 * Searches from the home screen against the server's /addons/search and /servers/search. Both
 * match names case-insensitively, and add-ons are narrowed to a category and its subcategories
 * when one is picked. search() opens the search, waits for the filter's choices, enters the text
 * and submits with the same search button.
 */
package com.solvilin.texturesforminecraftpe

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule(order = 0)
    val standIn = StandInRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun search(text: String) {
        rule.waitForText("Sky Realm")
        rule.onNodeWithContentDescription("search").performClick()
        // The filter's choices are the textures category's children.
        rule.waitForText("Realistic")
        // performTextReplacement replaces the whole field, so an empty string leaves it empty.
        rule.onNode(hasSetTextAction()).performTextReplacement(text)
        rule.onNodeWithContentDescription("search").performClick()
    }

    @Test
    fun textFindsTheMatchingAddonsAndACategoryNarrowsThem() {
        search("Stone")
        rule.waitForText("Dark Stone")
        assertTrue(shown("Stone Bricks HD") && shown("Bubble Stone") && !shown("Crystal Water"))
        rule.onNodeWithText("Realistic").performClick()
        // The result reloads asynchronously after the category pick, so the test waits until
        // Bubble Stone has gone while Dark Stone stays.
        rule.waitUntil(15_000) { !shown("Bubble Stone") && shown("Dark Stone") }
        assertTrue(shown("Stone Bricks HD"))
    }

    @Test
    fun serverNameFindsTheServer() {
        search("Realm")
        // Play shows only on server cards, so its appearance means server results have arrived.
        rule.waitForText("Play")
        assertTrue(shown("Sky Realm") && !shown("Block Kingdom"))
    }

    @Test
    fun emptyTextSendsNoRequest() {
        // The server's name match with an empty text would match every name, since contains("") is
        // true. The test therefore checks that no /search request is sent at all.
        search("")
        rule.waitForIdle()
        assertTrue(standIn.api.requests.none { it.contains("/search") })
    }
}
