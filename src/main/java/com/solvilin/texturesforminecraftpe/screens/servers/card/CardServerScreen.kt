/*
 * Renders the detail page for one server, driven by CardServerViewModel. On entry the screen hands
 * its server to the view model, then draws whatever state the view model publishes: the favourite
 * and like flags, the server itself and the info. It also collects one-off toast events for as
 * long as it stays composed. The top bar holds back, favourite and share buttons. The list below
 * appears only once the state holds a server, and its buttons launch the game, send a like or open
 * the info's site.
 */
package com.solvilin.texturesforminecraftpe.screens.servers.card

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.androidx.AndroidScreen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.appodeal.ads.NativeAd
import com.solvilin.texturesforminecraftpe.R
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.models.servers.Server
import com.solvilin.texturesforminecraftpe.screens.common.ui.TopBar
import com.solvilin.texturesforminecraftpe.screens.common.ui.get
import com.solvilin.texturesforminecraftpe.screens.servers.playClick
import com.solvilin.texturesforminecraftpe.ui.theme.red
import com.solvilin.texturesforminecraftpe.ui.theme.white
import kotlinx.collections.immutable.persistentListOf
import kotlinx.parcelize.Parcelize

/**
 * One server in full: a list of the card's item contents. index is the server's place in the
 * list it was opened from.
 */
@Parcelize
data class CardServerScreen(
    val server: Server,
    val index: Int
) : AndroidScreen(), Parcelable {

    @Composable
    override fun Content() {
        val viewModel = getViewModel<CardServerViewModel>()
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        val state by viewModel.state.collectAsState()
        val moreApps by viewModel.moreApps.collectAsState()
        // Without stored texts every label falls back to its string resource.
        val locale = viewModel.locale.collectAsState(initial = null).value ?: LocaleText(texts = mapOf())
        // Held at screen level, so the ad state outlives its list item being scrolled away and
        // disposed.
        val nativeAd = remember { mutableStateOf<NativeAd?>(null) }

        // Keyed on server: recompositions do not rerun handleServer, only a change of that key
        // would.
        LaunchedEffect(server) {
            viewModel.handleServer(server)
        }
        LaunchedEffect(Unit) {
            // Runs until the screen leaves composition, which cancels the collection; each event
            // that arrives meanwhile shows one long toast.
            viewModel.event.collect { event ->
                when (event) {
                    is CardServerEvent.Toast -> Toast.makeText(context, event.text, Toast.LENGTH_LONG).show()
                }
            }
        }
        // Resolved during composition and captured by the share click below.
        val shareText = locale[R.string.share_app_text]
        val shareTo = locale[R.string.share_to]

        Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
            // A server with no name gets an empty title.
            TopBar(
                title = server.name ?: "",
                { IconButton(onClick = { navigator.pop() }) { Icon(Icons.Filled.ArrowBack, contentDescription = "back") } },
                {
                    IconButton(onClick = { viewModel.favoriteClick() }) {
                        Icon(
                            painterResource(R.drawable.ic_favorite),
                            contentDescription = "favorite",
                            tint = if (state.isFavorite == true) red else white
                        )
                    }
                    IconButton(onClick = { shareServerContent(context, state, shareText, state.info, shareTo) }) {
                        Icon(Icons.Outlined.Share, contentDescription = "share")
                    }
                }
            )
            // Nothing but the bar until handleServer has put the server in the state.
            if (state.server == null) return@Column
            // Items come in a fixed order: header, stats, tags, buttons, description, native ad
            // and a row of other apps, with 16 dp of padding below the last.
            LazyColumn(contentPadding = PaddingValues(bottom = 16.dp)) {
                item { with(ServerHeaderContent(state)) { Content() } }
                item { with(ServerStatsContent(state)) { Content() } }
                item { Row(Modifier.padding(horizontal = 16.dp)) { with(ServerTagsContent(state)) { Content() } } }
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // Launches the game with state.server, not with the screen's own server
                        // argument.
                        Button(onClick = { state.server?.let { playClick(context, it) } }) {
                            with(ButtonsPlayContent(locale)) { Content() }
                        }
                        // Locked after a like, and after the server said this device already liked.
                        Button(onClick = { viewModel.like() }, enabled = !state.isLiked) {
                            with(ButtonsVoteContent(locale)) { Content() }
                        }
                        // Enabled only when info carries a site, so a click opens that page in
                        // whatever app handles the view intent.
                        Button(onClick = {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(state.info?.site)))
                        }, enabled = state.info?.site != null) {
                            with(ButtonsPromoteContent(locale)) { Content() }
                        }
                    }
                }
                item { with(ServerDescriptionContent(state, locale)) { Content() } }
                item { with(ServerNativeAdContent(context, nativeAd)) { Content() } }
                // A null list of other apps becomes an empty persistent list, and the row object
                // is then called with this item's scope.
                item { ServerContentRowItem(locale, moreApps ?: persistentListOf())(this) }
            }
        }
    }
}
