/*
 * Builds the game's add-server deep link from a Server and fires it as a view intent, and lays out
 * a server's tag strings as coloured chips. Neither function keeps state. playClick logs and
 * swallows only the case where nothing handles the link, so callers get no exception from it then.
 */
package com.solvilin.texturesforminecraftpe.screens.servers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.solvilin.texturesforminecraftpe.models.servers.Server
import com.solvilin.texturesforminecraftpe.ui.theme.p

/**
 * Hands the server to the game through its add-server link. Without the game installed nothing
 * answers the intent, and the tap does nothing.
 */
fun playClick(context: Context, server: Server) {
    val link = "minecraft://?addExternalServer=${server.name}|${server.ip}:${server.port}"
    try {
        // The new-task flag lets a context that is not an activity, such as the application, start
        // the intent; without it Android throws.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } catch (e: ActivityNotFoundException) {
        // toString keeps the log call supplied with text when the exception has no message.
        Log.e("playClick", e.message.toString())
    }
}

/**
 * The server's tags in one scrollable row.
 */
@Composable
fun Tags(server: Server?) {
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // A null server or a null tag list leaves the row empty, but it still takes its 8 dp
        // vertical padding.
        server?.tags?.forEach { tag ->
            Text(
                text = tag,
                style = p.copy(color = MaterialTheme.colorScheme.onPrimary),
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(MaterialTheme.colorScheme.primary)
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            )
        }
    }
}
