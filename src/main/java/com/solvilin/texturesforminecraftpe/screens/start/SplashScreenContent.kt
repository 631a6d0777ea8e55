/*
 * Draws a splash screen with a rounded app icon above a full-width progress bar that also shows a
 * percentage label. SplashScreenContent passes its progress value unchanged to ProgressIndicator,
 * which stacks the bar and the label in one centered Box.
 */
package com.solvilin.texturesforminecraftpe.screens.start

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvilin.texturesforminecraftpe.R
import com.solvilin.texturesforminecraftpe.ui.theme.Gray
import com.solvilin.texturesforminecraftpe.ui.theme.H3

@Composable
fun SplashScreenContent(progress: Float) {
    // SpaceEvenly puts equal gaps above, between and below the icon and the bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.icon_app),
            contentDescription = "icon_app",
            modifier = Modifier
                .clip(shape = RoundedCornerShape(16.dp))
                .size(120.dp),
        )

        // The 30dp horizontal padding comes after the 50dp height, so the bar is inset from both
        // screen edges.
        ProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 30.dp),
            color = MaterialTheme.colorScheme.primary,
            backgroundColor = Gray,
        )
    }
}

/**
 * Progress is read as a fraction, with 1 shown as "100%".
 */
@Composable
fun ProgressIndicator(
    progress: Float,
    modifier: Modifier,
    color: Color,
    backgroundColor: Color
) {
    Box(contentAlignment = Alignment.Center) {
        // The caller's modifier gets the 8dp clip last, so the rounded corners follow the padded
        // bar.
        LinearProgressIndicator(
            progress = progress,
            modifier = modifier
                .clip(shape = RoundedCornerShape(8.dp)),
            color = color,
            trackColor = backgroundColor
        )
        
        // Truncates rather than rounds; for example, 0.456 becomes 45.6 and is shown as "45%". The
        // label is centered over the bar in onPrimary colour.
        Text(
            text = "${(progress * 100).toInt()}%",
            color = MaterialTheme.colorScheme.onPrimary,
            style = H3,
        )
    }
}
