/*
 * Renders one addon's page as a single scrolling column: header, name, counters, description and
 * download button. Below them come rows of recommended addons and of other apps, once the view
 * model has loaded them. The shown copy of the addon lives in local state, seeded from the addon
 * argument. The header and the download button replace it through their callbacks, so the counters
 * update without reloading the screen. Locale texts are collected from the database and start as
 * null, and the text lookups and child composables receive them as they are.
 */
package com.solvilin.texturesforminecraftpe.screens.addon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.Navigator
import com.solvilin.texturesforminecraftpe.R
import com.solvilin.texturesforminecraftpe.models.addon.Addon
import com.solvilin.texturesforminecraftpe.screens.addon.ui.Description
import com.solvilin.texturesforminecraftpe.screens.addon.ui.DownloadAddonButton
import com.solvilin.texturesforminecraftpe.screens.addon.ui.ImageHeader
import com.solvilin.texturesforminecraftpe.screens.common.ui.get
import com.solvilin.texturesforminecraftpe.screens.home.ui.AddonCard
import com.solvilin.texturesforminecraftpe.screens.home.ui.Statistics
import com.solvilin.texturesforminecraftpe.screens.other.moreapp.AppItem
import com.solvilin.texturesforminecraftpe.ui.theme.H2
import com.solvilin.texturesforminecraftpe.ui.theme.h2

/**
 * The addon page. Favorite and download hand back the addon with the server's new counters, and
 * the page shows that copy from then on.
 */
@Composable
fun AddonScreenContent(viewModel: AddonViewModel, addon: Addon, modifier: Modifier, nav: Navigator) {
    // Keyed on addon, so opening a different addon resets the page to the new argument instead of
    // keeping the old edited copy.
    var shown by remember(addon) { mutableStateOf(addon) }
    // remember keeps one flow across recompositions; without it each recomposition would collect a
    // new flow and start again from null.
    val locale by remember { viewModel.getLocale() }.collectAsState(initial = null)
    val recommendation by viewModel.recommendation.collectAsState()
    val moreApps by viewModel.moreApps.collectAsState()
    val titleStyle = h2.copy(color = MaterialTheme.colorScheme.onBackground)

    LazyColumn(
        modifier = modifier.background(MaterialTheme.colorScheme.background),
        contentPadding = PaddingValues(bottom = 16.dp)
    ) {
        // The header's callback replaces the shown addon, so the counters and the button below
        // read the same new copy.
        item { ImageHeader(shown, nav, viewModel) { shown = it } }
        item {
            Text(
                text = shown.name ?: "",
                style = H2.copy(color = MaterialTheme.colorScheme.onBackground),
                modifier = Modifier.padding(16.dp)
            )
        }
        item {
            Statistics(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(MaterialTheme.colorScheme.secondary)
                    .padding(8.dp),
                addon = shown,
                arrangement = Arrangement.SpaceBetween
            )
        }
        item { Description(Modifier.padding(16.dp), shown.description ?: "", locale) }
        item { DownloadAddonButton(viewModel, shown, locale) { shown = it } }
        // The recommendation and more-apps sections appear only once their flows hold a non-null
        // list. An empty list still shows the title.
        recommendation?.let { addons ->
            item { Text(locale[R.string.recommendation], style = titleStyle, modifier = Modifier.padding(16.dp)) }
            item {
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Drops the open addon from its own recommendations, so this row can end up
                    // empty while its title still shows.
                    items(addons.filter { it.id != addon.id }) { AddonCard(it, nav) }
                }
            }
        }
        moreApps?.let { apps ->
            item { Text(locale[R.string.more_apps], style = titleStyle, modifier = Modifier.padding(16.dp)) }
            item {
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    items(apps) { AppItem(Modifier.width(110.dp), it) }
                }
            }
        }
    }
}
