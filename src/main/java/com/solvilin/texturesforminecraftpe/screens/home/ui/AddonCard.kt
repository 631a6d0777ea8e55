/*
 * Draws an addon as a rounded card with a cropped Glide thumbnail, a single-line name and the
 * Statistics row. A tap pushes AddonScreen for that addon.
 */
package com.solvilin.texturesforminecraftpe.screens.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.Navigator
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.solvilin.texturesforminecraftpe.models.addon.Addon
import com.solvilin.texturesforminecraftpe.screens.addon.AddonScreen
import com.solvilin.texturesforminecraftpe.ui.theme.H3

/**
 * Thumbnail, name and counters of an addon; a tap opens its page.
 */
@Composable
fun AddonCard(addon: Addon, navigator: Navigator?, modifier: Modifier = Modifier.width(220.dp)) {
    // clip comes before background so the fill takes the rounded shape, and before clickable so
    // the press ripple stays inside it too. With a null navigator the tap does nothing. The 220dp
    // default width gives way to any modifier the caller passes, as lists pass fillMaxWidth.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(MaterialTheme.colorScheme.secondary)
            .clickable { navigator?.push(AddonScreen(addon)) }
    ) {
        GlideImage(
            imageModel = addon.thumbnail,
            imageOptions = ImageOptions(contentScale = ContentScale.Crop),
            modifier = Modifier
                .fillMaxWidth()
                .height(110.dp)
        )
        // A null name shows as empty text; longer names are cut to one line with an ellipsis.
        Text(
            text = addon.name ?: "",
            style = H3.copy(color = MaterialTheme.colorScheme.onSecondary),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp)
        )
        Statistics(
            modifier = Modifier.padding(8.dp),
            addon = addon,
            arrangement = Arrangement.SpaceBetween
        )
    }
}
