/*
 * Voyager screen showing the other apps in a three-column grid under the drawer top bar. The view
 * model comes from Hilt through Voyager and supplies the texts and the app list. The drawer shares
 * the same navigator, texts and info state. Its open and close run in a coroutine scope because
 * they are suspend calls.
 */
package com.solvilin.texturesforminecraftpe.screens.other.moreapp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.androidx.AndroidScreen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.solvilin.texturesforminecraftpe.R
import com.solvilin.texturesforminecraftpe.screens.common.ui.DrawerBody
import com.solvilin.texturesforminecraftpe.screens.common.ui.TopActionBar
import com.solvilin.texturesforminecraftpe.screens.common.ui.get
import com.solvilin.texturesforminecraftpe.screens.common.ui.produceInfoState
import com.solvilin.texturesforminecraftpe.screens.help.MoreAppViewModel
import kotlinx.coroutines.launch

class MoreAppScreen : AndroidScreen() {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = getViewModel<MoreAppViewModel>()
        // Null until the first text arrives; the drawer and the title both read it.
        val locale by viewModel.locale.collectAsState(initial = null)
        val info by produceInfoState()
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        // Needed because drawerState.open and close are suspend functions and cannot run in a
        // click handler directly.
        val scope = rememberCoroutineScope()

        // The drawer panel takes two thirds of the width and the full height.
        ModalNavigationDrawer(
            drawerContent = {
                DrawerBody(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background)
                        .fillMaxWidth(0.66f)
                        .fillMaxHeight(),
                    navigator = navigator,
                    locale = locale,
                    info = info,
                    closeNavDrawer = { scope.launch { drawerState.close() } }
                )
            },
            drawerState = drawerState
        ) {
            Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
                TopActionBar(
                    navigator = navigator,
                    title = locale[R.string.more_apps],
                    onMenuClick = { scope.launch { drawerState.open() } }
                )
                // Fixed three columns; each AppItem stretches to its column, and its icon is
                // square at that width.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    contentPadding = PaddingValues(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // viewModel.apps is read straight from the view model, not collected as a flow
                    // here.
                    items(viewModel.apps) { app -> AppItem(Modifier, app) }
                }
            }
        }
    }
}
