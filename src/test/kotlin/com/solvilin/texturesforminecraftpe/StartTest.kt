package com.solvilin.texturesforminecraftpe

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("Textures")
            assertTrue(rule.onAllNodesWithText("Подтвердить").fetchSemanticsNodes().isEmpty())
        }
    }
}
