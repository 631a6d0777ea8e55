/*
 * Keeps the picked category as local state and builds a paged addon flow for it through the view
 * model. A new pick swaps the flow and so restarts the list below the chips. The top bar's menu
 * action comes from the caller.
 */
package com.solvilin.texturesforminecraftpe.screens.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.solvilin.texturesforminecraftpe.R
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.models.Category
import com.solvilin.texturesforminecraftpe.screens.common.ui.TopActionBar
import com.solvilin.texturesforminecraftpe.screens.common.ui.get
import com.solvilin.texturesforminecraftpe.screens.home.ui.AddonCard
import kotlinx.coroutines.flow.flowOf

/**
 * The subcategories as chips over the paged addons of the shown category. That is the screen's
 * own category until a chip is picked; on the top level, where there is none, the first chip.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryScreenContent(
    category: Category?,
    categories: List<Category>?,
    viewModel: CategoryViewModel,
    locale: LocaleText?,
    onClick: () -> Unit
) {
    // Throws unless a Voyager Navigator is provided above this composable.
    val navigator = LocalNavigator.currentOrThrow
    // Keyed on both arguments, so new arguments drop the user's pick. With no category and a null
    // or empty list, nothing is shown.
    var shown by remember(category, categories) { mutableStateOf(category ?: categories?.firstOrNull()) }
    // Remembered per shown category so recompositions reuse one flow instead of calling getAddons
    // again and restarting paging. No category gives an empty page.
    val addons = remember(shown) {
        shown?.let { viewModel.getAddons(it.id.toString()) } ?: flowOf(PagingData.empty())
    }.collectAsLazyPagingItems()

    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        // Without a category, as on the top level, the title is the new_addon text.
        TopActionBar(
            navigator = navigator,
            title = category?.name ?: locale[R.string.new_addon],
            onMenuClick = onClick
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A null list shows no chips.
            items(categories ?: emptyList()) { child ->
                FilterChip(
                    selected = child.id == shown?.id,
                    // A second tap on the picked chip goes back to the whole category.
                    onClick = { shown = if (child.id == shown?.id && category != null) category else child },
                    label = { Text(child.name) }
                )
            }
        }
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Reading an index lets the paging items load further pages. An item still loading is
            // null and draws nothing.
            items(addons.itemCount) { index ->
                addons[index]?.let { AddonCard(it, navigator, Modifier.fillMaxWidth()) }
            }
        }
    }
}
