/*
 * Shows every loaded server as a card in a scrolling list, under a top bar whose menu button opens
 * a side drawer. The screen reads three flows from ServersViewModel: the server list, the info
 * passed to the drawer, and the locale texts used for the title and the play label. Opening and
 * closing the drawer are suspend calls. So both the menu button and the drawer's close callback
 * launch them on a scope tied to this composition.
 */
package com.solvilin.texturesforminecraftpe.screens.servers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.androidx.AndroidScreen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.solvilin.texturesforminecraftpe.R
import com.solvilin.texturesforminecraftpe.screens.common.ui.DrawerBody
import com.solvilin.texturesforminecraftpe.screens.common.ui.TopActionBar
import com.solvilin.texturesforminecraftpe.screens.common.ui.get
import com.solvilin.texturesforminecraftpe.screens.home.ui.ServerCard
import kotlinx.coroutines.launch

class ServerScreen : AndroidScreen() {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = getViewModel<ServersViewModel>()
        val servers by viewModel.servers.collectAsState()
        val info by viewModel.info.collectAsState()
        // Starts as null until the flow emits, so the drawer and the lookups below first receive
        // null.
        val locale by viewModel.locale.collectAsState(initial = null)
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        // This scope is cancelled when the screen leaves composition, and any running drawer
        // animation is cancelled with it.
        val scope = rememberCoroutineScope()
        val context = LocalContext.current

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
                    title = locale[R.string.servers],
                    onMenuClick = { scope.launch { drawerState.open() } }
                )
                // Looked up once here and handed to every card, not once per item.
                val playText = locale[R.string.play]
                LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Each card receives its position in the list as index, counted from 0.
                    itemsIndexed(servers) { index, server ->
                        ServerCard(server, playText, navigator, context, index, Modifier.fillMaxWidth())
                    }
                }
            }
        }
    }
}
