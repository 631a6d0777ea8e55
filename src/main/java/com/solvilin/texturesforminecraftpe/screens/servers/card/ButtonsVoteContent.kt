/*
 * Builds the inside of a vote button: an 18 dp like icon, a 4 dp gap and the localized "vote"
 * label, tinted onPrimary so it contrasts with a primary-colored button. Content extends RowScope
 * and must be invoked from within a Row.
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
 * localeText resolves R.string.vote into the shown label.
 */
internal class ButtonsVoteContent(
    private val localeText: LocaleText
) {

    @Composable
    fun RowScope.Content() {
        // The like_padding drawable is drawn at a fixed 18 dp size with no content description, so
        // only the label is announced.
        Icon(
            modifier = Modifier.size(18.dp),
            painter = painterResource(R.drawable.like_padding),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimary
        )
        Spacer(modifier = Modifier.width(4.dp))

        // Color and h3 style match the play and promote buttons.
        Text(
            text = localeText[R.string.vote],
            color = MaterialTheme.colorScheme.onPrimary,
            style = h3
        )
    }
}
