/*
 * Renders one add-on image from its original_url with the landscapist Glide loader, cropped to
 * fill whatever space the caller gives it. The frame has rounded bottom corners only and a
 * secondary-colour background. A centred progress spinner is shown while the image loads.
 */
package com.solvilin.texturesforminecraftpe.screens.addon.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.solvilin.texturesforminecraftpe.models.addon.Images
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun ImageItem(image: Images) {
    GlideImage(
        imageModel = image.original_url,
        imageOptions = ImageOptions(
            contentScale = ContentScale.Crop
        ),
        modifier = Modifier
            .clip(RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp))
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.secondary),
        // Shown while the image is being fetched
        loading = {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    )
}
