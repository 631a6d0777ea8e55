/*
 * TopBar lays out a title between any navigation icon and one action. TopActionBar fills those
 * slots with a menu button and a search button.
 */
package com.solvilin.texturesforminecraftpe.screens.common.ui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import cafe.adriel.voyager.navigator.Navigator
import com.solvilin.texturesforminecraftpe.R
import com.solvilin.texturesforminecraftpe.screens.search.SearchScreen
import com.solvilin.texturesforminecraftpe.ui.theme.H2

/**
 * A primary-coloured bar: navigation icon, title, then one action at the end.
 */
@Composable
fun TopBar(title: String, navigationIcon: @Composable () -> Unit, action: @Composable () -> Unit) {
    // Colours come from the material3 theme though the bar is the material one. contentColor also
    // tints the icons in both slots.
    TopAppBar(
        title = { Text(text = title, style = H2) },
        navigationIcon = navigationIcon,
        actions = { action() },
        backgroundColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary
    )
}

/**
 * The bar of the screens with a drawer: the menu button opens the drawer, the action searches.
 */
@Composable
fun TopActionBar(navigator: Navigator, title: String, onMenuClick: () -> Unit) {
    TopBar(
        title = title,
        { IconButton(onClick = onMenuClick) { Icon(Icons.Filled.Menu, contentDescription = "menu") } },
        {
            // Each tap pushes a new SearchScreen on top of the current screen.
            IconButton(onClick = { navigator.push(SearchScreen()) }) {
                Icon(painterResource(R.drawable.ic_search), contentDescription = "search")
            }
        }
    )
}
