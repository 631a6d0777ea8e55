/*
 * Renders server statistics for state.server as a lazy-list item.
 */
package com.solvilin.texturesforminecraftpe.screens.servers.card

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ServerStatsContent(
    private val state: CardServerUIState
) {

    @Composable
    fun LazyItemScope.Content() {
        ServerStats(state.server)
    }
}
