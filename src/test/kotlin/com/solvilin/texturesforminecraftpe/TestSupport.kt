package com.solvilin.texturesforminecraftpe

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import com.fasterxml.jackson.databind.node.ObjectNode
import com.solvilin.texturesforminecraftpe.standin.ApiStandIn
import org.junit.rules.ExternalResource

/**
 * Starts the API stand-in before the app's first request; order it before the activity rule.
 * edit changes the stand-in's data first. Unless firstLaunch is set, the age is already confirmed.
 */
class StandInRule(
    private val firstLaunch: Boolean = false,
    private val edit: (ObjectNode) -> Unit = {}
) : ExternalResource() {
    lateinit var api: ApiStandIn

    override fun before() {
        api = ApiStandIn(ApiStandIn.loadData().also(edit))
        api.start()
        if (!firstLaunch) {
            val prefs = LocalPrefsDataSource(ApplicationProvider.getApplicationContext())
            prefs.saveBool(prefs.IS_NOT_FIRST, true)
        }
    }

    override fun after() = api.stop()
}

fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(15_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

fun graph() = ApplicationProvider.getApplicationContext<MinecraftApp>().graph
