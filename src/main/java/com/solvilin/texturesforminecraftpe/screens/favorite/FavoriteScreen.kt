/*
 * Shows the favorites screen inside a modal navigation drawer that starts closed. One view model,
 * obtained through Voyager's Hilt integration, supplies the info and locale flows that feed the
 * drawer and is also handed with the navigator to FavoriteScreenContent for the main body.
 * Favorites are requested once when the screen enters composition.
 */
package com.solvilin.texturesforminecraftpe.screens.favorite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.androidx.AndroidScreen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.solvilin.texturesforminecraftpe.screens.common.ui.DrawerBody
import kotlinx.coroutines.launch

class FavoriteScreen : AndroidScreen()  {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow

        val viewModel = getViewModel<FavoriteViewModel>()

        // Both flows start as null until their first emission, so DrawerBody receives null locale
        // and info on the first frames.
        val info = viewModel.info.collectAsState(null)
        val locale = viewModel.locale.collectAsState(null)
        val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
        // The drawer's close() is a suspend call, so the drawer's close callback launches it in
        // this composition-bound scope.
        val scope = rememberCoroutineScope()

        // The Unit key runs this once per entry into composition, not on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.getFavorites()
        }

        ModalNavigationDrawer(
            drawerContent = {
                DrawerBody(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background)
                        .fillMaxWidth(0.66f)
                        .fillMaxHeight(),
                    navigator = navigator,
                    locale = locale.value,
                    info = info.value,
                    closeNavDrawer = { scope.launch { drawerState.close() } }
                )
            },
            drawerState = drawerState
        ) {
            FavoriteScreenContent(
                modifier = Modifier
                    .fillMaxSize(),
                navigator = navigator,
                viewModel = viewModel
            )
        }
        
    }


}
