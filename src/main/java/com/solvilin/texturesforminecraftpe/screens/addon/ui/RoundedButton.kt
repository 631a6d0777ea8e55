/*
 * Draws a clickable icon on a fully rounded background filled with the theme's primary color. The
 * color argument only tints the icon, and the caller's modifier is applied before the clip.
 */
package com.solvilin.texturesforminecraftpe.screens.addon.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun RoundedButton(icon: Int, description: String, modifier: Modifier, color: Color, onClick: () -> Unit) {
    // Clipping comes before the background so the fill is drawn inside the rounded shape. The 50
    // is a percent, which gives a circle or pill.
    IconButton(onClick = onClick,
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(MaterialTheme.colorScheme.primary)
    ) {
        Icon(
            painterResource(icon),
            description,
            tint = color,
            modifier = Modifier.padding(10.dp)
        )
    }
}
