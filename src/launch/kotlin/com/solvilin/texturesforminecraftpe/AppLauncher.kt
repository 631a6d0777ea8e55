package com.solvilin.texturesforminecraftpe

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app on a fresh install against the API stand-in, as a person would, and prints the
 * texts of each screen it reaches: the age screen, then home after confirming. It asserts nothing,
 * and the normal test run leaves it out, since its name matches none of surefire's test patterns.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    /**
     * Order 0 makes this rule wrap the compose rule. Its setup runs before MainActivity starts,
     * and its teardown runs after the activity closes.
     */
    @get:Rule(order = 0)
    val standIn = StandInRule(firstLaunch = true)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun printScreen(title: String) {
        // The unmerged tree gives each text node on its own, not merged into its parent's
        // semantics, so every label prints.
        val hasText = SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)
        println("== $title ==")
        rule.onAllNodes(hasText, useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { it.config[SemanticsProperties.Text] }
            .forEach { println(it.text) }
    }

    @Test
    fun launch() {
        println("API stand-in at ${System.getProperty("api.base.url")}")
        // The age screen's own fallback label, shown while no locale texts are stored.
        rule.waitForText("Подтвердить")
        printScreen("Age screen")
        rule.onNodeWithText("Подтвердить").performClick()
        // Clicking confirm leads home. This waits for a home text so that printScreen does not
        // catch a half-drawn screen.
        rule.waitForText("Sky Realm")
        printScreen("Home")
    }
}
