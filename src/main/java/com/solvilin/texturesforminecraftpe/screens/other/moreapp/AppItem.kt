/*
 * Draws another app as a square rounded icon above its centered name. On tap it asks the system to
 * open app.link with ACTION_VIEW.
 */
package com.solvilin.texturesforminecraftpe.screens.other.moreapp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.solvilin.texturesforminecraftpe.models.AppModel
import com.solvilin.texturesforminecraftpe.ui.theme.p

/**
 * Icon and name of another app; a tap opens its link.
 */
@Composable
fun AppItem(modifier: Modifier, app: AppModel) {
    val context = LocalContext.current
    Column(
        modifier = modifier.clickable {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.link)))
            } catch (e: ActivityNotFoundException) {
                // With no app able to open the link, the tap only logs.
                Log.e("AppItem", e.message.toString())
            }
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // aspectRatio(1f) makes the icon as tall as the column is wide, so the grid cell decides
        // its size. clip comes before background so the fill behind a loading or transparent icon
        // is rounded too.
        GlideImage(
            imageModel = app.icon,
            imageOptions = ImageOptions(contentScale = ContentScale.Crop),
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.secondary)
        )
        // A null name shows as empty text, 6dp below the icon.
        Text(
            text = app.name ?: "",
            style = p.copy(color = MaterialTheme.colorScheme.onBackground),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 6.dp)
        )
    }
}
