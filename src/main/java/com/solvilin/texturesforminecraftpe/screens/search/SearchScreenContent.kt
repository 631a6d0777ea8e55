/*
 * The view model keeps the query, selected category, server list and current pager; this
 * composable only reads them and starts searches. A search builds a Pager whose AddonsSource calls
 * mineApi.searchAddons with the captured text and category, hands it to setPager, and asks the
 * view model for servers. The new pager comes back through pager and replaces the addon list.
 * Tapping a chip changes the filter and searches straight away. The category list is requested
 * once on entry.
 */
package com.solvilin.texturesforminecraftpe.screens.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import cafe.adriel.voyager.navigator.Navigator
import com.solvilin.texturesforminecraftpe.R
import com.solvilin.texturesforminecraftpe.network.MineApi
import com.solvilin.texturesforminecraftpe.reposiories.AddonsSource
import com.solvilin.texturesforminecraftpe.screens.common.ui.get
import com.solvilin.texturesforminecraftpe.screens.home.ui.AddonCard
import com.solvilin.texturesforminecraftpe.screens.home.ui.ServerCard
import com.solvilin.texturesforminecraftpe.ui.theme.H3
import kotlinx.coroutines.flow.flowOf

/**
 * Search field, category filter, then the found servers and the paged found addons. Each search
 * builds a new pager for the text and category of that moment; an empty text searches nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScreenContent(modifier: Modifier, navigator: Navigator, viewModel: SearchViewModel, mineApi: MineApi) {
    val category by viewModel.categoryList.collectAsState()
    val selected by viewModel.selectCategory.collectAsState()
    val servers by viewModel.servers.collectAsState()
    // Null until the first search; until then the list is fed an empty PagingData.
    val pager by viewModel.pager.collectAsState()
    val locale by viewModel.locale.collectAsState(initial = null)
    val context = LocalContext.current
    // Keyed on the pager so a new search gets a fresh item list, while recompositions keep
    // collecting the same flow.
    val addons = remember(pager) { pager?.flow ?: flowOf(PagingData.empty()) }.collectAsLazyPagingItems()

    // The Unit key runs this once per entry into the composition, not on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.getCategories()
    }
    // Reads text and category at call time. Blank text, spaces included, does nothing and leaves
    // the previous results shown.
    val search = {
        val text = viewModel.searchText.value
        if (text.isNotBlank()) {
            // Captured once here, so the source keeps this category for all its pages even if the
            // chip changes later. A null value is passed on as is.
            val categoryId = viewModel.selectCategory.value
            // The API is asked for PER_PAGE items per page, the same size given to the
            // PagingConfig.
            viewModel.setPager(Pager(PagingConfig(pageSize = AddonsSource.PER_PAGE)) {
                AddonsSource { page ->
                    mineApi.searchAddons(text, categoryId, page, AddonsSource.PER_PAGE)
                }
            })
            // Servers are refreshed with each search that passes the blank check.
            viewModel.getServerList()
        }
    }

    Column(modifier.background(MaterialTheme.colorScheme.background)) {
        Row(
            modifier = Modifier.background(MaterialTheme.colorScheme.primary),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = { navigator.pop() }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = "back", tint = MaterialTheme.colorScheme.onPrimary)
            }
            // The keyboard's search key and the icon button below run the same search lambda.
            TextField(
                value = viewModel.searchText.value,
                onValueChange = { viewModel.searchText.value = it },
                placeholder = { Text(locale[R.string.search]) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { search() }),
                modifier = Modifier.weight(1f)
            )
            IconButton(onClick = search) {
                Icon(
                    painterResource(R.drawable.ic_search),
                    contentDescription = "search",
                    tint = MaterialTheme.colorScheme.onPrimary
                )
            }
        }
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Chips are the childs of the loaded category; null shows none. search runs after
            // selectCategory, so it reads the new value from selectCategory.value. With blank text
            // a tap only changes the filter.
            items(category?.childs ?: emptyList()) { child ->
                FilterChip(
                    selected = child.id == selected,
                    // A second tap on the picked category drops the filter again.
                    onClick = {
                        viewModel.selectCategory(if (child.id == selected) null else child.id)
                        search()
                    },
                    label = { Text(child.name) }
                )
            }
        }
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The servers header and cards appear only for a non-empty list; a null list is
            // skipped too.
            if (!servers.isNullOrEmpty()) {
                item { Text(locale[R.string.servers], style = H3.copy(color = MaterialTheme.colorScheme.onBackground)) }
                // The index counts servers from 0 and goes on to ServerCard.
                itemsIndexed(servers ?: emptyList()) { index, server ->
                    ServerCard(server, locale[R.string.play], navigator, context, index, Modifier.fillMaxWidth())
                }
            }
            // Addons follow the servers in the same column; an item not yet loaded is null and
            // draws nothing.
            items(addons.itemCount) { index ->
                addons[index]?.let { AddonCard(it, navigator, Modifier.fillMaxWidth()) }
            }
        }
    }
}
