/*
 * Shows the help page as a Voyager screen inside a modal navigation drawer. The view model comes
 * from Hilt, and its info and locale flows are collected as Compose state for the drawer body. The
 * navigator and view model are shared by the drawer and the main help content.
 */
package com.solvilin.texturesforminecraftpe.screens.help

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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.androidx.AndroidScreen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.solvilin.texturesforminecraftpe.screens.common.ui.DrawerBody
import kotlinx.coroutines.launch

/**
 * isServer is not read here; it is passed unchanged to HelpScreenContent.
 */
class HelpScreen(
    val isServer: Boolean
) : AndroidScreen() {

    @Composable
    override fun Content() {
        // currentOrThrow throws if this screen is composed outside a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = getViewModel<HelpViewModel>()

        // The drawer starts closed, and its state is remembered across recompositions.
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        val coroutineScope = rememberCoroutineScope()

        // With initial = null, DrawerBody gets null for info and locale until each flow first
        // emits.
        val info = viewModel.info.collectAsState(initial = null)
        val localeText = viewModel.locale.collectAsState(initial = null)

        ModalNavigationDrawer(
            drawerContent = {
                DrawerBody(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background)
                        .fillMaxWidth(0.66f)
                        .fillMaxHeight(),
                    navigator = navigator,
                    locale = localeText.value,
                    info = info.value,
                    closeNavDrawer = {
                        coroutineScope.launch {
                            // close() is a suspending animation, so it runs in the
                            // composition-scoped coroutine scope rather than in the click callback
                            // itself.
                            drawerState.close()
                        }
                    }
                )
            },
            modifier = Modifier,
            drawerState = drawerState
        ) {

            HelpScreenContent(
                modifier = Modifier.fillMaxSize(),
                navigator,
                viewModel,
                isServer = isServer
            )
        }
    }

}
