/*
 * Shows a collapsible description section: a header row with a localized title and an arrow icon,
 * and below it HTML-formatted text that slides in and out. A single remembered expanded flag,
 * which starts as true, drives both the arrow's rotation and whether the body is visible. A tap
 * anywhere in the column flips the flag through the remembered click lambda. Recomposition then
 * turns the arrow and runs the expand or shrink animation.
 */
package com.solvilin.texturesforminecraftpe.screens.addon.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.solvilin.texturesforminecraftpe.R
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.ui.theme.h2
import com.solvilin.texturesforminecraftpe.ui.theme.h3_description

import de.charlex.compose.HtmlText

@Composable
fun Description(
    modifier: Modifier = Modifier,
    text: String,
    locale: LocaleText?
) {
    // Remembered so the open or closed state survives recomposition; it starts true, so the body
    // is visible when the section first appears.
    val expanded = remember {
        mutableStateOf(true)
    }
    val interactionSource = MutableInteractionSource()
    // Keyed on expanded, which is itself remembered, so the same toggle lambda is reused across
    // recompositions and only flips the expanded flag.
    val click = remember(expanded) {
        {
            expanded.value = !expanded.value
        }
    }
    // The clickable covers the header and the body alike, so tapping the text also collapses the
    // section; indication = null means no press ripple is drawn.
    Column(
        modifier = modifier.clickable(
            indication = null,
            interactionSource = interactionSource,
            onClick = click
        ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The title is looked up in locale's texts map, using the device-localized description
            // string as the key. If locale or its texts is null, or the key is absent, that same
            // string is shown, so with no locale the header reads the plain resource text.
            Text(
                text = locale?.texts?.get(stringResource(R.string.description))
                    ?: stringResource(R.string.description),
                modifier = Modifier.weight(1f),
                style = h2.copy(color = MaterialTheme.colorScheme.onBackground)
            )
            Icon(
                painter = painterResource(id = R.drawable.expand),
                contentDescription = "expand",
                modifier = Modifier
                    .rotate(
                        if (expanded.value) {
                            // When expanded the arrow is turned 180 degrees; when collapsed it
                            // stays at 0, the drawable's own orientation.
                            180f
                        } else 0f
                    )
                    .size(24.dp),
                tint = MaterialTheme.colorScheme.onBackground
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The body expands from the top edge and shrinks toward it, so it unrolls downward beneath
        // the header; when hidden, only the header and the fixed 10 dp spacer remain.
        AnimatedVisibility(
            visible = expanded.value,
            enter = expandVertically(expandFrom = Alignment.Top),
            exit = shrinkVertically(shrinkTowards = Alignment.Top)
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            HtmlText(
                text = text,
                style = h3_description.copy(color = MaterialTheme.colorScheme.onBackground)
            )
        }
    }
}
