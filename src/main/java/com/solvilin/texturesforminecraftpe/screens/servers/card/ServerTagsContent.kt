/*
 * Renders the tags for state.server, which may be null, as a single lazy-list item.
 */
package com.solvilin.texturesforminecraftpe.screens.servers.card

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.solvilin.texturesforminecraftpe.screens.servers.Tags

internal class ServerTagsContent(
    private val state: CardServerUIState
) {

    @Composable
    fun LazyItemScope.Content() {
        Tags(state.server)
    }
}
