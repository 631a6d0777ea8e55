/*
 * Supplies ready-made leading content for a download row: a drawable icon, a rounded refresh icon
 * and a small spinner. Each is a composable lambda with a RowScope receiver, so it can only be
 * invoked inside a row, such as a button's content slot. The values are properties of a singleton,
 * so every caller shares one lambda instance, and none of them keeps state.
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

object AdsDownloadAddonButtonIcons {

    /**
     * The 10.dp end padding separates the icon from whatever follows it in the row, such as a
     * label.
     */
    internal val downloadIcon: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.downloads),
            modifier = Modifier.padding(end = 10.dp),
            contentDescription = ""
        )
    }

    internal val retryIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Refresh,
            modifier = Modifier.padding(end = 10.dp),
            contentDescription = ""
        )
    }

    /**
     * Padding of 10.dp on every side around a 20.dp indicator gives a 40.dp footprint. The
     * onPrimary colour keeps the spinner readable on a primary-coloured background.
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
     * Same content as downloadIcon, kept as its own instance.
     */
    internal val openIcon: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.downloads),
            modifier = Modifier.padding(end = 10.dp),
            contentDescription = ""
        )
    }
}
