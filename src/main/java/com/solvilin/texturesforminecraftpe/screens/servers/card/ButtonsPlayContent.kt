/*
 * Builds the inside of a play button: an 18 dp play icon, a 4 dp gap and a localized "play" label,
 * all tinted with the theme's onPrimary color. Content is an extension on RowScope, so it has to
 * be called from inside a Row, such as a button's content lambda, which lays the three children
 * out side by side.
 */
package com.solvilin.texturesforminecraftpe.screens.servers.card

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.solvilin.texturesforminecraftpe.R
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.screens.common.ui.get
import com.solvilin.texturesforminecraftpe.ui.theme.h3

/**
 * The label text is looked up in localeText through the imported get operator, keyed by a string
 * resource id.
 */
internal class ButtonsPlayContent(
    private val localeText: LocaleText
) {

    @Composable
    fun RowScope.Content() {
        // contentDescription is null, so the icon counts as decorative and the text alone names
        // the button.
        Icon(
            modifier = Modifier.size(18.dp),
            painter = painterResource(R.drawable.play),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimary
        )
        Spacer(modifier = Modifier.width(4.dp))

        Text(
            text = localeText[R.string.play],
            color = MaterialTheme.colorScheme.onPrimary,
            style = h3
        )
    }
}
