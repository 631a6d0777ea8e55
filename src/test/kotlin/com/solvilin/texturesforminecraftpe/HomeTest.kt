/*
 * Covers the home screen of MainActivity against the ApiStandIn server. It checks the categories,
 * servers and new add-ons it shows, opening a category, and pull to refresh picking up edited
 * data. It also checks the drawer's share link and a stored locale text replacing a label.
 * HomeViewModelTest drives HomeViewModel directly through waitFor, and HomeWithoutEmailTest
 * removes the info email before the server starts.
 */
package com.solvilin.texturesforminecraftpe

import android.content.Intent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.solvilin.texturesforminecraftpe.screens.home.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule(order = 0)
    val standIn = StandInRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * onAllNodesWithText doesn't fail on zero or several matches, so absent texts can be asserted
     * too.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun homeShowsCategoriesServersAndNewAddonsAndOpensACategory() {
        rule.waitForText("Sky Realm")
        listOf("New add-ons", "Servers", "Textures", "Maps", "Mods", "Skins", "Block Kingdom", "Parkour Land")
            .forEach { assertTrue(it, shown(it)) }
        // Only the first three servers, with at most five tags each.
        assertTrue(!shown("Creative Hub") && shown("events") && !shown("quests"))
        // Happy Farm is an addon name, as the rename in the refresh test shows, so this checks the
        // new add-ons row.
        assertTrue(shown("Happy Farm"))

        // Textures can occur more than once, so the first node is clicked. Realistic and Cartoon
        // are its children, which the category screen lists.
        rule.onAllNodesWithText("Textures").onFirst().performClick()
        rule.waitForText("Realistic")
        rule.onNodeWithText("Cartoon").assertExists()
    }

    @Test
    fun pullToRefreshShowsChangedAddonsAndReorderedCategories() {
        // Swiping down on the first scrollable node starts pull to refresh.
        val refresh = { rule.onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeDown() } }
        // dispatch reads the data on each request, so an edited name shows in the next answer
        // without restarting the server.
        val rename = { from: String, to: String ->
            (standIn.api.data["addons"].first { it["name"].asText() == from } as ObjectNode).put("name", to)
        }
        rule.waitForText("Happy Farm")
        rename("Happy Farm", "Merry Farm")
        refresh()
        rule.waitForText("Merry Farm")
        // Maps moves before Textures; its renamed add-on tells that the reload has arrived.
        (standIn.api.data["categories"] as ArrayNode).let { it.insert(0, it.remove(3)) }
        rename("Ice Jump", "Ice Run")
        refresh()
        rule.waitForText("Ice Run")
        // After the reorder, clicking Maps must still open Maps. A list that kept the old
        // positions would open another category and never show Adventure.
        rule.onAllNodesWithText("Maps").onFirst().performClick()
        rule.waitForText("Adventure")
    }

    @Test
    fun drawerSharesTheAppLink() {
        rule.waitForText("Sky Realm")
        rule.onNodeWithContentDescription("menu").performClick()
        rule.onNodeWithText("Write to us").assertExists()
        rule.onNodeWithText("Share the app").performClick()
        val chooser = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(sharedText(chooser).endsWith(appLink))
        // The More apps screen's drawer shares the same link.
        rule.onNodeWithContentDescription("menu").performClick()
        rule.onNodeWithText("More apps").performClick()
        // The More apps screen has its own drawer; waiting for Write to us shows it has loaded the
        // info before sharing.
        rule.onNodeWithContentDescription("menu").performClick()
        rule.waitForText("Write to us")
        rule.onNodeWithText("Share the app").performClick()
        assertTrue(sharedText(shadowOf(rule.activity.application).nextStartedActivity).endsWith(appLink))
    }

    private val appLink = "https://play.google.com/store/apps/details?id=com.solvilin.texturesforminecraftpe"

    /**
     * getParcelableExtra(String) is deprecated since API 33 in favour of the overload taking a
     * class.
     */
    @Suppress("DEPRECATION")
    private fun sharedText(chooser: Intent) =
        chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!

    @Test
    fun storedLocaleTextReplacesALabel() {
        rule.waitForText("Watch all")
        // The row is written while the label is on screen, so the new text shows only if the UI
        // follows the stored locale rather than reading it once.
        storeLocaleTexts("""{"Watch all":"See everything"}""")
        rule.waitForText("See everything")
        assertTrue(!shown("Watch all"))
    }
}

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun failedReloadShowsTheErrorAndKeepsTheCategories() {
        val viewModel = graph().create(HomeViewModel::class.java)
        // Both parts of the first load must be in before stopping the server; otherwise the stop
        // could hit the first load rather than the reload.
        waitFor { viewModel.state.value.let { it.rootCategory != null && it.servers != null } }
        standIn.api.stop()
        viewModel.getData()
        waitFor { viewModel.state.value.loadState is LoadState.Error }
        // The failed reload sets the error yet leaves the four root categories of the first load
        // in place.
        assertEquals(4, viewModel.state.value.rootCategory!!.size)
    }
}

@RunWith(RobolectricTestRunner::class)
class HomeWithoutEmailTest {
    /**
     * Removing email from info before the server starts means /info never carries one.
     */
    @get:Rule(order = 0)
    val standIn = StandInRule { (it["info"] as ObjectNode).remove("email") }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun drawerHasNoWriteToUsWithoutAnEmail() {
        rule.waitForText("Sky Realm")
        rule.onNodeWithContentDescription("menu").performClick()
        // Seeing Share the app first proves the drawer is open, so a missing Write to us isn't
        // just a closed drawer.
        rule.onNodeWithText("Share the app").assertExists()
        assertTrue(rule.onAllNodesWithText("Write to us").fetchSemanticsNodes().isEmpty())
    }
}
