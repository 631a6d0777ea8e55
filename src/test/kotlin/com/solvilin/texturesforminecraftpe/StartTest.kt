/*
 * Covers first launch. StandInRule with firstLaunch = true leaves the age unconfirmed, and
 * createEmptyComposeRule lets each test launch MainActivity itself through ActivityScenario. A
 * test can then launch it twice and check the second launch against what the first stored. The
 * rule is named api, so its server is api.api.
 */
package com.solvilin.texturesforminecraftpe

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.fasterxml.jackson.databind.JsonNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule(order = 0)
    val api = StandInRule(firstLaunch = true)

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    @Test
    fun firstLaunchAsksTheAgeOnceThenHomeShowsTheCategories() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // Without stored locale texts the age screen shows its own fallback labels.
            rule.waitForText("Подтвердить")
            rule.onNodeWithText("Подтвердить").performClick()
            rule.waitForText("Textures")
            rule.onAllNodesWithText("Maps").fetchSemanticsNodes().isNotEmpty().let(::assertTrue)
        }
        // The second launch must skip the age screen, so confirming it on the first launch has to
        // be stored.
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("Textures")
            assertTrue(rule.onAllNodesWithText("Подтвердить").fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun privacyLinkOpensTheSiteOnlyOnceItIsKnown() {
        // Each call takes the next intent that the application started, or null if there is none.
        val started = { shadowOf(ApplicationProvider.getApplicationContext<MinecraftApp>()).nextStartedActivity }
        // An info without a site, as before it has loaded.
        val info = api.api.data["info"].also { api.api.data.putObject("info") }
        ActivityScenario.launch(MainActivity::class.java).use {
            // Waiting for /info means the info without a site has been answered, so the click
            // below finds no site and starts nothing.
            rule.waitUntil(15_000) { api.api.requests.contains("/info") }
            rule.onNodeWithText("политику", substring = true).performClick()
            assertNull(started())
        }
        // The data is read on each request, so putting the saved info back takes effect in the
        // next launch's /info answer.
        api.api.data.set<JsonNode>("info", info)
        ActivityScenario.launch(MainActivity::class.java).use {
            // The link is enabled only once the info with the site has arrived.
            rule.waitUntil(15_000) { rule.onAllNodes(hasText("политику", substring = true) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("политику", substring = true).performClick()
            assertEquals("https://textures.example/privacy-textures.html", started().dataString)
        }
    }
}
