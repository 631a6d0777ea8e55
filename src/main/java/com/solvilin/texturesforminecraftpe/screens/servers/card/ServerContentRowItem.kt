/*
 * Draws a "more apps" section for use inside a lazy list: a localized heading over a horizontally
 * scrolling row of app tiles, one per entry in moreApps. Both the text source and the app list are
 * set at construction, so showing different apps means building a new instance.
 */
package com.solvilin.texturesforminecraftpe.screens.servers.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvilin.texturesforminecraftpe.R
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.models.AppModel
import com.solvilin.texturesforminecraftpe.screens.common.ui.get
import com.solvilin.texturesforminecraftpe.screens.other.moreapp.AppItem
import com.solvilin.texturesforminecraftpe.ui.theme.h2
import kotlinx.collections.immutable.ImmutableList

internal class ServerContentRowItem(
    private val localeState: LocaleText,
    private val moreApps:    ImmutableList<AppModel>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
        ) {
            // The heading's 16dp side padding matches the row's content padding, so the title
            // lines up with the first tile.
            Text(
                text  = localeState[R.string.more_apps],
                style = h2.copy(color = MaterialTheme.colorScheme.onBackground),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp)
            )

            // contentPadding rather than a padding modifier lets tiles scroll to the screen edge
            // while the first and last tiles rest 16dp in.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                contentPadding        = PaddingValues(start = 16.dp, end = 16.dp),
                modifier              = Modifier.fillMaxWidth().padding(top = 10.dp)
            ) {
                // With a null key, tiles are identified by position. For example, three apps give
                // 16 + 3×110 + 2×10 + 16 = 382dp of scrollable content.
                items(
                    count       = moreApps.size,
                    key         = null,
                    contentType = { _: Int -> null }
                ) { index: Int ->
                    AppItem(
                        Modifier.width(110.dp),
                        moreApps[index]
                    )
                }
            }
        }
    }
}
