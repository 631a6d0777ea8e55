/*
 * Draws a wide button with rounded corners, filled with the theme's primary color, that shows
 * caller-supplied content followed by a bold label in the h3 style.
 */
package com.solvilin.texturesforminecraftpe.screens.addon.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solvilin.texturesforminecraftpe.ui.theme.h3

/**
 * The default modifier fills the width and pads only the top and sides by 16dp, so stacked buttons
 * get spacing between them; passing any other modifier replaces all of this.
 */
@Composable
fun ContentButton(
    content: @Composable RowScope.() -> Unit,
    text: String,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(top = 16.dp, start = 16.dp, end = 16.dp),
    paddingValues: PaddingValues = PaddingValues(16.dp),
    onClick: () -> Unit,
) {

    // The colors come from the Material 3 color scheme and are passed into the Material 2 button
    // defaults, and paddingValues replaces the button's default inner padding.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary
        ),
        contentPadding = paddingValues
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Whatever content emits appears before the label; an empty lambda leaves the label
            // centered alone.
            content()
            Text(
                text = text,
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Center,
                style = h3
            )
        }
    }
}
