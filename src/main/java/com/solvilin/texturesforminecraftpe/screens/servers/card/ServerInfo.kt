/*
 * Draws read-only parts of a server's detail page from a Server that may be null, putting empty
 * text or zero in place of missing fields. Both composables only read the server and keep no
 * state. Colours come from the current Material scheme and text sizes from the theme's styles.
 */
package com.solvilin.texturesforminecraftpe.screens.servers.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.solvilin.texturesforminecraftpe.R
import com.solvilin.texturesforminecraftpe.models.servers.Server
import com.solvilin.texturesforminecraftpe.screens.home.ui.StatisticsItem
import com.solvilin.texturesforminecraftpe.ui.theme.H2
import com.solvilin.texturesforminecraftpe.ui.theme.h3_description
import com.solvilin.texturesforminecraftpe.ui.theme.p

/**
 * Icon, name and address of the server.
 */
@Composable
fun HeaderServer(server: Server?) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clip comes before background, so the fill behind the image also gets the 10 dp rounded
        // corners.
        GlideImage(
            imageModel = server?.icon,
            imageOptions = ImageOptions(contentScale = ContentScale.Crop),
            modifier = Modifier
                .size(64.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.colorScheme.secondary)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column {
            Text(text = server?.name ?: "", style = H2.copy(color = MaterialTheme.colorScheme.onBackground))
            // Address and port are joined by a colon: host h and port 7 give h:7.
            Text(
                text = "${server?.ip}:${server?.port}",
                style = h3_description.copy(color = MaterialTheme.colorScheme.onBackground)
            )
        }
    }
}

/**
 * Players online of the maximum, game version and likes of the server.
 */
@Composable
fun ServerStats(server: Server?) {
    // One style, using the onSecondary colour to match the secondary fill, is shared by the three
    // items.
    val style = p.copy(color = MaterialTheme.colorScheme.onSecondary)
    // Modifier order sets the layout: a 16 dp outer margin on each side, the full remaining width,
    // the rounded fill, then 8 dp inside the fill around the items.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(MaterialTheme.colorScheme.secondary)
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Missing counts show as 0: a server with 12 players online and no maximum shows 12/0.
        StatisticsItem(Modifier, R.drawable.signal, style, "${server?.online ?: 0}/${server?.max_online ?: 0}")
        StatisticsItem(Modifier, R.drawable.version, style, server?.version ?: "")
        StatisticsItem(Modifier, R.drawable.like_padding, style, "${server?.likes ?: 0}")
    }
}
