/*
 * Draws a server as a rounded card. Tapping the card runs OpenCardServerAction with the server and
 * its index, while the play button runs PlayServerClick with the context.
 */
package com.solvilin.texturesforminecraftpe.screens.home.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.Navigator
import com.solvilin.texturesforminecraftpe.models.servers.Server
import com.solvilin.texturesforminecraftpe.screens.servers.Tags
import com.solvilin.texturesforminecraftpe.ui.theme.H3
import com.solvilin.texturesforminecraftpe.ui.theme.h3

/**
 * Name, tags and a play button of a server; a tap elsewhere opens its card.
 */
@Composable
fun ServerCard(
    server: Server,
    playText: String,
    navigator: Navigator?,
    context: Context,
    index: Int = 0,
    modifier: Modifier = Modifier.width(260.dp)
) {
    // padding comes after clickable, so the whole card, including its 12dp inset, reacts to taps.
    // The button inside handles its own taps, so pressing play does not also open the card.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(MaterialTheme.colorScheme.secondary)
            .clickable(onClick = OpenCardServerAction(navigator, server, index))
            .padding(12.dp)
    ) {
        // A null name shows as empty text.
        Text(text = server.name ?: "", style = H3.copy(color = MaterialTheme.colorScheme.onSecondary))
        Tags(server)
        Button(onClick = PlayServerClick(context, server)) {
            Text(text = playText, style = h3)
        }
    }
}
