/*
 * Places the header for the current state.server into a lazy list item.
 */
package com.solvilin.texturesforminecraftpe.screens.servers.card

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ServerHeaderContent(
    private val state: CardServerUIState
) {

    @Composable
    fun LazyItemScope.Content() {
        HeaderServer(state.server)
    }
}
