package com.solvilin.texturesforminecraftpe

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import com.fasterxml.jackson.databind.node.ObjectNode
import com.solvilin.texturesforminecraftpe.standin.ApiStandIn
import kotlin.concurrent.thread
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * Starts the API stand-in before the app's first request; order it before the activity rule.
 * edit changes the stand-in's data first. Unless firstLaunch is set, the age is already confirmed.
 */
class StandInRule(
    private val firstLaunch: Boolean = false,
    private val edit: (ObjectNode) -> Unit = {}
) : ExternalResource() {
    lateinit var api: ApiStandIn

    // edit changes the data before the server starts, and start sets api.base.url before the
    // activity reads it.
    override fun before() {
        api = ApiStandIn(ApiStandIn.loadData().also(edit))
        api.start()
        if (!firstLaunch) {
            val prefs = LocalPrefsDataSource(ApplicationProvider.getApplicationContext())
            // Marks the app as launched before, so the age screen is skipped.
            prefs.saveBool(prefs.IS_NOT_FIRST, true)
        }
    }

    override fun after() = api.stop()
}

/**
 * Fails after 15 seconds; substring matches part of a node's text.
 */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(15_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

fun graph() = ApplicationProvider.getApplicationContext<MinecraftApp>().graph

// Stores the locale texts row as a Room transaction, off the main thread, so observers hear of it.
fun storeLocaleTexts(json: String) = thread {
    val values = ContentValues().apply {
        // Id 0 with CONFLICT_REPLACE keeps a single row that each call overwrites.
        put("id", 0)
        put("texts", json)
    }
    graph().db.runInTransaction {
        graph().db.openHelper.writableDatabase.insert("locales", SQLiteDatabase.CONFLICT_REPLACE, values)
    }
}.join()

// For tests without a compose rule: runs the main looper until the condition holds.
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    // idle runs the tasks waiting on the main looper; the sleep gives background threads time to
    // progress.
    while (!condition()) {
        // Throws IllegalStateException once 15 seconds have passed.
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
