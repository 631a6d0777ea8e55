/*
 * Builds the inside of a promote button: a crown icon, a 4 dp spacer and the localized "promote"
 * text, both drawn in the theme's onPrimary color. As a RowScope extension, Content only compiles
 * inside a Row, which places icon, spacer and text horizontally.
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
 * The label comes from localeText, indexed by the R.string.promote resource id.
 */
internal class ButtonsPromoteContent(
    private val localeText: LocaleText
) {

    @Composable
    fun RowScope.Content() {
        Icon(
            modifier = Modifier.size(18.dp),
            painter = painterResource(R.drawable.crown),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimary
        )
        // The 4 dp spacer keeps the icon from touching the label.
        Spacer(modifier = Modifier.width(4.dp))

        // The label uses the shared h3 style, so it matches the play and vote buttons.
        Text(
            text = localeText[R.string.promote],
            color = MaterialTheme.colorScheme.onPrimary,
            style = h3
        )
    }
}
