/*
 * Collects four view model flows into one scrolling list, addon cards first and server cards
 * after. The list sits under a top bar whose back button pops this screen and whose action opens
 * search. A refresh gesture on the list calls getFavorites, and the spinner follows the view
 * model's isRefreshing.
 */
package com.solvilin.texturesforminecraftpe.screens.favorite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.Navigator
import com.solvilin.texturesforminecraftpe.R
import com.solvilin.texturesforminecraftpe.screens.common.ui.TopBar
import com.solvilin.texturesforminecraftpe.screens.common.ui.get
import com.solvilin.texturesforminecraftpe.screens.home.ui.AddonCard
import com.solvilin.texturesforminecraftpe.screens.home.ui.ServerCard
import com.solvilin.texturesforminecraftpe.screens.search.SearchScreen

/**
 * The favorite addons, then the favorite servers; pulling down loads both again.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FavoriteScreenContent(modifier: Modifier, navigator: Navigator, viewModel: FavoriteViewModel) {
    val favorites by viewModel.favorites.collectAsState()
    val servers by viewModel.favoriteServer.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    // Null until the first text arrives; the locale[...] lookups below are made on that nullable
    // value.
    val locale by viewModel.locale.collectAsState(initial = null)
    val context = LocalContext.current
    // The spinner shows while isRefreshing is true, so it only hides once the view model sets it
    // back to false.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh = { viewModel.getFavorites() })

    Column(modifier.background(MaterialTheme.colorScheme.background)) {
        TopBar(
            title = locale[R.string.favorite],
            { IconButton(onClick = { navigator.pop() }, content = FavoriteScreenIcons.backIcon) },
            { IconButton(onClick = { navigator.push(SearchScreen()) }, content = FavoriteScreenIcons.searchIcon) }
        )
        // The pullRefresh modifier sits on the Box holding the list, so drags on the list drive
        // the gesture. The indicator is drawn after the list and so on top of it.
        Box(Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                items(favorites) { addon -> AddonCard(addon, navigator, Modifier.fillMaxWidth()) }
                // The index counts servers only, starting at 0 after the addons, and goes on to
                // ServerCard.
                itemsIndexed(servers) { index, server ->
                    ServerCard(server, locale[R.string.play], navigator, context, index, Modifier.fillMaxWidth())
                }
            }
            PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}
