package com.solvilin.texturesforminecraftpe

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import com.fasterxml.jackson.databind.node.ObjectNode
import com.solvilin.texturesforminecraftpe.standin.ApiStandIn
import org.junit.rules.ExternalResource

/**
 * Starts the API stand-in before the app's first request; order it before the activity rule.
 * edit changes the stand-in's data first.
 */
class StandInRule(private val edit: (ObjectNode) -> Unit = {}) : ExternalResource() {
    lateinit var api: ApiStandIn

    override fun before() {
        api = ApiStandIn(ApiStandIn.loadData().also(edit))
        api.start()
    }

    override fun after() = api.stop()
}

fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(15_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

fun graph() = ApplicationProvider.getApplicationContext<MinecraftApp>().graph

// Marks the age as confirmed, as the first launch does, so the app starts on home.
fun skipAgeScreen() {
    val prefs = LocalPrefsDataSource(ApplicationProvider.getApplicationContext())
    prefs.saveBool(prefs.IS_NOT_FIRST, true)
}
