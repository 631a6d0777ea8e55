/*
 * Renders a horizontal row of addon statistics: file size, downloads, favorites and version, each
 * drawn by StatisticsItem as an icon beside its text. The size and version entries appear only
 * when the addon has a non-blank name. Downloads and favorites always appear and fall back to "0"
 * when absent. Counts go through convertNumber, which shortens them with a magnitude suffix.
 */
package com.solvilin.texturesforminecraftpe.screens.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.solvilin.texturesforminecraftpe.R
import com.solvilin.texturesforminecraftpe.models.addon.Addon
import com.solvilin.texturesforminecraftpe.ui.theme.p
import java.text.DecimalFormat
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

@Composable
fun Statistics(
    modifier: Modifier,
    addon: Addon,
    arrangement: Arrangement.Horizontal,
    style: TextStyle = p.copy(color = MaterialTheme.colorScheme.onSecondary)
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // File size in megabytes
        val size =
            remember { addon.file?.size?.div(1024 * 1024f) }
        // The size is computed once for this call site, since remember has no key, and a negative
        // size hides the entry.
        if (size != null && size >= 0 && addon.name?.isNotBlank() == true) {
            // Sizes at or below 0.1 MB keep two decimals so small files stay distinguishable, e.g.
            // 0.05 shows "0.05" while 2.34 shows "2.3".
            val formattedSize = String.format(if (size <= 0.1) "%.2f" else "%.1f", size)
            StatisticsItem(
                modifier = Modifier,
                icon = R.drawable.size,
                style = style,
                text = "$formattedSize${stringResource(R.string.mb)}"
            )
        }
        // A null stat or null count falls through the elvis to a plain "0" item, and remember(it)
        // reformats only when the count changes.
        addon.stat?.downloads?.let {
            val downloads = remember(it) { convertNumber(it) }
            StatisticsItem(
                modifier = Modifier,
                icon = R.drawable.downloads,
                style = style,
                text = downloads
            )
        } ?: StatisticsItem(
            modifier = Modifier,
            icon = R.drawable.downloads,
            style = style,
            text = "0"
        )
        addon.stat?.favorites?.let {
            val favourites = remember(it) { convertNumber(it) }
            StatisticsItem(
                modifier = Modifier,
                icon = R.drawable.stat_favorite,
                style = style,
                text = favourites
            )
        } ?: StatisticsItem(
            modifier = Modifier,
            icon = R.drawable.stat_favorite,
            style = style,
            text = "0"
        )
        // The version is shown with a trailing "+".
        if (addon.version != null && addon.name?.isNotBlank() == true) StatisticsItem(
            modifier = Modifier,
            icon = R.drawable.version,
            style = style,
            text = "${addon.version}+"
        )
    }
}

@Composable
fun StatisticsItem(modifier: Modifier, icon: Int, style: TextStyle, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The same text doubles as the icon's content description.
        Icon(
            modifier = Modifier.size(25.dp),
            painter = painterResource(icon),
            contentDescription = text,
            tint = MaterialTheme.colorScheme.onSecondary
        )
        Text(text = text, style = style)
    }
}

// Shortens large numbers with a magnitude suffix (e.g. 1500 -> "1.5k")
fun convertNumber(number: Long): String {
    val suffix = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
    // Here value is the digit count minus one, e.g. 1500 gives 3, and base picks the thousands
    // group, 1500 gives 1 ('k').
    val value = floor(log10(number.toDouble())).toInt()
    val base = value / 3

    // For 0, log10 is negative infinity, so value is negative and the else branch prints "0".
    // Likewise, 2,300,000 divided by 10^6 gives "2.3M".
    return if (value >= 3 && base < suffix.size) {
        DecimalFormat("#0.0").format(number / 10.0.pow(base * 3)) + suffix[base]
    } else {
        DecimalFormat("#,##0").format(number)
    }
}
