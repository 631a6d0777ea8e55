/*
 * Holds the same four row lambdas as AdsDownloadAddonButtonIcons, with identical drawables,
 * padding and colours, under a separate singleton. Each lambda needs a RowScope receiver, so
 * callers invoke it from inside a Row or a row-shaped content slot. Swapping one lambda for
 * another changes only the leading element of that row.
 */
package com.solvilin.texturesforminecraftpe.screens.addon.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvilin.texturesforminecraftpe.R

object DownloadAddonButtonIcons {

    internal val downloadIcon: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.downloads),
            modifier = Modifier.padding(end = 10.dp),
            contentDescription = ""
        )
    }

    /**
     * Icons.Rounded.Refresh comes from the material icons library rather than a drawable resource,
     * so it needs no entry in R.
     */
    internal val retryIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Refresh,
            modifier = Modifier.padding(end = 10.dp),
            contentDescription = ""
        )
    }

    /**
     * Unlike the icons, this element is padded on all sides, so the spinner takes a 40.dp square
     * (10 + 20 + 10). That is larger than an Icon's default 24.dp, so it can make the row taller
     * while it shows.
     */
    internal val progressIndicator: @Composable RowScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(10.dp)
                .size(20.dp),
            color = MaterialTheme.colorScheme.onPrimary
        )
    }

    /**
     * Duplicates downloadIcon as a separate instance.
     */
    internal val openIcon: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.downloads),
            modifier = Modifier.padding(end = 10.dp),
            contentDescription = ""
        )
    }
}
