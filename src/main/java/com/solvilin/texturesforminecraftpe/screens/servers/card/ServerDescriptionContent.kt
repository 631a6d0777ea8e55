/*
 * Shows the server's description as a lazy-list item with 16 dp horizontal padding, passing the
 * locale text through to the shared Description composable.
 */
package com.solvilin.texturesforminecraftpe.screens.servers.card

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.screens.addon.ui.Description

internal class ServerDescriptionContent(
    private val state: CardServerUIState,
    private val localeState: LocaleText
) {

    @Composable
    fun LazyItemScope.Content() {
        // An empty string is used when no server is loaded or it has no description.
        Description(Modifier.padding(horizontal = 16.dp), state.server?.description ?: "", localeState)
    }
}
