/*
 * Opens the Help and More apps screens from the drawer and checks what they show from the server's
 * /manuals and /apps answers. EmptyManualTest edits the data before the server starts, to cover a
 * manual without points and a category without a manual. The server rewrites a manual's images
 * paths to its own URLs, so a request for one shows the picture was fetched.
 */
package com.solvilin.texturesforminecraftpe

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpMoreAppsTest {
    @get:Rule(order = 0)
    val standIn = StandInRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openFromDrawer(item: String) {
        rule.waitForText("Sky Realm")
        rule.onNodeWithContentDescription("menu").performClick()
        rule.onNodeWithText(item).performClick()
    }

    @Test
    fun helpShowsTheTexturesManual() {
        openFromDrawer("Help")
        rule.waitForText("Tap Download on the add-on page.")
        rule.onNodeWithText("Tap Open and choose Minecraft.").assertExists()
        // The picture is served only because its name occurs in the data, and the request is
        // recorded only once the screen loads it.
        rule.waitUntil(15_000) { standIn.api.requests.contains("/images/manual_open.png") }
    }

    @Test
    fun moreAppsListsTheAppsAndOpensTheirLink() {
        openFromDrawer("More apps")
        rule.waitForText("Seeds for Minecraft PE")
        rule.onNodeWithText("Maps for Minecraft PE").assertExists()
        rule.onNodeWithText("Seeds for Minecraft PE").performClick()
        // nextStartedActivity hands over the intent that the click started, so the link from the
        // /apps data can be checked.
        val intent = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/apps/details?id=example.seeds", intent.dataString)
    }
}

/**
 * The edit runs in StandInRule.before, before the server starts, so every answer already reflects
 * it. The manual is a JSON text inside the data, which is why it is put as a string.
 */
@RunWith(RobolectricTestRunner::class)
class EmptyManualTest {
    // Textures' manual has no points, and Skins has no manual at all.
    @get:Rule(order = 0)
    val standIn = StandInRule { data ->
        (data["manuals"].first { it["category_id"].asInt() == 14 } as ObjectNode)
            .put("manual", """{"title":"Textures","points":[]}""")
        (data["manuals"] as ArrayNode).let { it.remove(it.indexOfFirst { manual -> manual["category_id"].asInt() == 40 }) }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun manualWithoutPointsSaysSo() {
        rule.waitForText("Sky Realm")
        rule.onNodeWithContentDescription("menu").performClick()
        rule.onNodeWithText("Help").performClick()
        // The Help screen opens on a manual with an empty points list and is expected to show this
        // placeholder.
        rule.waitForText("nothing here...")
    }
}
