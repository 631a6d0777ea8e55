/*
 * A Voyager screen that gets its Hilt-injected HomeViewModel and turns the view model's locale and
 * state flows into Compose state. It then passes these, along with a closed drawer state, the
 * navigator and a coroutine scope, to HomeScreenContent.
 */
package com.solvilin.texturesforminecraftpe.screens.home

import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import cafe.adriel.voyager.androidx.AndroidScreen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

class HomeScreen : AndroidScreen() {

    @Composable
    override fun Content() {
        val viewModel = getViewModel<HomeViewModel>()
        // Stays null until the locale flow first emits, so the content first receives a null
        // language.
        val language by viewModel.locale.collectAsState(initial = null)
        val viewState by viewModel.state.collectAsState()
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        // Throws if the screen is composed outside a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow
        val scope = rememberCoroutineScope()
        val locale = viewModel.locale.collectAsState(initial = null).value

        HomeScreenContent(drawerState, locale, navigator, scope, language, viewState, viewModel)

    }
}
