/*
 * Builds home-screen sections, each a clickable header row over a horizontally scrolling row of
 * server or addon cards, plus a scrolling two-row grid of category buttons. ServerItemCategory and
 * CategoryItem both stack Header above an Items overload, and the argument types pick which
 * overload is used. The navigator and LocaleText are passed down unchanged to the cards and the
 * fixed buttons. CategoryButton hands the tapped RootCategory back through its callback.
 */
package com.solvilin.texturesforminecraftpe.screens.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.Navigator
import com.solvilin.texturesforminecraftpe.R
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.models.RootCategory
import com.solvilin.texturesforminecraftpe.models.addon.Addon
import com.solvilin.texturesforminecraftpe.models.servers.Server
import com.solvilin.texturesforminecraftpe.screens.common.ui.get
import com.solvilin.texturesforminecraftpe.ui.theme.H3
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ServerItemCategory(
    modifier: Modifier,
    title: String,
    items: ImmutableList<Server>?,
    navigator: Navigator?,
    text: LocaleText?,
    onClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier is applied only to the header row, so its clickable area covers
        // the header and not the cards below it.
        Header(modifier, title, text, onClick)
        // With a null list the Server overload draws nothing, so the section shows only its
        // header.
        Items(items, navigator, text)
    }
}

@Composable
private fun Items(list: ImmutableList<Server>?, navigator: Navigator?, text: LocaleText?) {
    // Looked up once per composition and shared by every ServerCard, not resolved again for each
    // item.
    val playText = text[R.string.play]
    // Read once here and passed to each ServerCard.
    val context = LocalContext.current

    if (list != null) {
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The index is ignored, so this lays out the same cards as a plain items call would.
            itemsIndexed(list) { _, server ->
                ServerCard(server, playText, navigator, context)
            }
        }
    }

}

@Composable
fun CategoryItem(
    modifier: Modifier, title: String, items: ImmutableList<Addon>, navigator: Navigator?,
    text: LocaleText?, onClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header(modifier, title, text, onClick)
        // The addon list cannot be null, so the row is always composed, even though it has no
        // cards when the list is empty.
        Items(items, navigator)
    }
}

@Composable
private fun Items(list: ImmutableList<Addon>, navigator: Navigator?) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        items(list) {
            AddonCard(it, navigator)
        }
    }
}

@Composable
private fun Header(
    modifier: Modifier,
    title: String,
    text: LocaleText?,
    onClick: () -> Unit
) {
    // Clickable is set on the whole row, so tapping either the title or the watch-all label fires
    // the same onClick.
    Row(verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .clickable(onClick = onClick)
    ) {
        Text(
            text = title, modifier = Modifier
                .weight(1f)
                .padding(16.dp),
            style = H3.copy(
                color = MaterialTheme.colorScheme.onBackground
            )
        )
        Text(
            text = text[R.string.watch_all], modifier = Modifier
                .padding(16.dp), style = H3.copy(
                color = MaterialTheme.colorScheme.primary
            )
        )
    }
}

@Composable
fun CategoriesButton(
    list: ImmutableList<RootCategory>?,
    navigator: Navigator?,
    text: LocaleText?,
    onClick: (RootCategory) -> Unit
) {

    // The rows share 130dp minus 32dp of vertical padding minus one 10dp gap, so each row is 44dp
    // high. Items fill each column top to bottom before the grid moves right.
    LazyHorizontalGrid(
        rows = GridCells.Fixed(2),
        modifier = Modifier.height(130.dp),
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // These two buttons always come first, so they fill the first column, one in each row.
        item {
            CategoriesButtonNewAddon(navigator, text)
        }
        item {
            CategoriesButtonServers(navigator, text)
        }
        // A null list leaves only the two fixed buttons in the grid.
        if (list != null) {
            items(list) {
                CategoryButton(onClick, it)
            }
        }
    }
}

@Composable
fun CategoryButton(onClick: (RootCategory) -> Unit, category: RootCategory) {
    Box(
        modifier = Modifier
            .width(IntrinsicSize.Max),
    ) {
        Button(
            onClick = remember(category) {
                {
                    onClick(category)
                }
            },
            modifier = Modifier
                .width(140.dp),
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(horizontal = 6.dp)
        ) {
            androidx.compose.material3.Text(text = category.name, style = H3)
        }
    }
}
