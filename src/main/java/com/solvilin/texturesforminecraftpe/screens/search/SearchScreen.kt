/*
 * Shows the search screen inside a modal navigation drawer that starts closed. Content gets the
 * navigator and a Hilt-provided SearchViewModel, and collects the view model's info and locale
 * flows as state. It passes both to DrawerBody together with a callback that closes the drawer.
 * The main area hands the view model and its mineApi to SearchScreenContent.
 */
package com.solvilin.texturesforminecraftpe.screens.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import cafe.adriel.voyager.androidx.AndroidScreen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.solvilin.texturesforminecraftpe.screens.common.ui.DrawerBody

import kotlinx.coroutines.launch

class SearchScreen: AndroidScreen() {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val mainViewModel = getViewModel<SearchViewModel>()
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        val scope = rememberCoroutineScope()
        // Both values are null until their flows emit, so DrawerBody gets null on the first
        // composition.
        val info by mainViewModel.info.collectAsState(initial = null)
        val locale by mainViewModel.locale.collectAsState(initial = null)

        ModalNavigationDrawer(
            drawerContent = {
                DrawerBody(Modifier.background(MaterialTheme.colorScheme.background)
                    .fillMaxWidth(fraction = 0.66f)
                    .fillMaxHeight(), navigator, locale, info) {
                    // close() is a suspending animation, so the callback launches it in the scope
                    // that rememberCoroutineScope ties to this composition.
                    scope.launch {
                        drawerState.close()
                    }
                }
            }, drawerState = drawerState
        ) {
            SearchScreenContent(modifier = Modifier.fillMaxSize(), navigator, mainViewModel, mineApi = mainViewModel.mineApi)
        }
    }
}
