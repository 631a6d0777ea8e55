/*
 * Builds the navigation drawer's content in Compose: a gradient header, two captioned sections and
 * clickable rows that either move through a Voyager Navigator or launch share and email intents.
 * Every visible string goes through the LocaleText get operator, so a loaded locale replaces the
 * resource text wherever it has an entry. Each row's click handler runs its action first and then
 * calls closeNavDrawer. Info supplies the share link and decides whether the email row exists, and
 * produceInfoState is one way to obtain it. The two private DrawerMenuItem overloads lay out the
 * same and differ only in whether the icon is a vector or a painter.
 */
package com.solvilin.texturesforminecraftpe.screens.common.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.Navigator
import com.solvilin.texturesforminecraftpe.MinecraftApp
import com.solvilin.texturesforminecraftpe.R
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.models.Info
import com.solvilin.texturesforminecraftpe.screens.category.CategoryScreen
import com.solvilin.texturesforminecraftpe.screens.favorite.FavoriteScreen
import com.solvilin.texturesforminecraftpe.screens.help.HelpScreen
import com.solvilin.texturesforminecraftpe.screens.other.moreapp.MoreAppScreen
import com.solvilin.texturesforminecraftpe.ui.theme.H3
import com.solvilin.texturesforminecraftpe.ui.theme.H3_description
import com.solvilin.texturesforminecraftpe.ui.theme.H2

// Localized text keyed by the default resource string, falling back to the resource itself
@Composable
operator fun LocaleText?.get(id: Int): String {
    // The lookup key is the resolved resource string, not the id, so texts must be keyed by the
    // default-language text; a null receiver, null texts or a missing key all give the resource
    // string unchanged.
    val text =
        this?.texts?.get(stringResource(id)) ?: stringResource(id)
    return text
}

@Composable
fun DrawerBody(
    modifier: Modifier,
    navigator: Navigator,
    locale: LocaleText?,
    info: Info?,
    closeNavDrawer: () -> Unit
) {

    // Captured during composition because the click lambdas run outside it and cannot read
    // LocalContext themselves.
    val context = LocalContext.current

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        DrawerHeader(locale.get(R.string.drawer_header), locale.get(R.string.for_mine))

        ChapterMenu(locale.get(R.string.general))

        DrawerMenuItem(locale.get(R.string.home_in_menu), Icons.Outlined.Home) {
            // Pop back to the category screen
            navigator.popUntil { it.key == CategoryScreen::class.toString() }
            closeNavDrawer()
        }
        DrawerMenuItem(locale.get(R.string.favorite), Icons.Outlined.FavoriteBorder) {
            // Each tap pushes a fresh instance, even when the same screen is already on top.
            navigator.push(FavoriteScreen())
            closeNavDrawer()
        }

        DrawerMenuItem(locale.get(R.string.help), painterResource(R.drawable.help_circle)) {
            navigator.push(HelpScreen(false))
            closeNavDrawer()
        }

        Spacer(modifier = Modifier.height(16.dp))

        ChapterMenu(locale.get(R.string.about_app))

        DrawerMenuItem(locale.get(R.string.more_apps), painterResource(R.drawable.more_apps)) {
            navigator.push(MoreAppScreen())
            closeNavDrawer()
        }

        // Read here because locale.get is composable and cannot be called inside the click lambda.
        val shareText = locale.get(R.string.share_app_text)
        val shareTo = locale.get(R.string.share_to)

        DrawerMenuItem(locale.get(R.string.share), Icons.Outlined.Share) {
            // While info is null the link is left out, and the text ends with the newline.
            composeShare(context, shareText + "\n" + info?.current_app_link.orEmpty(), shareTo)
            closeNavDrawer()
        }

        // The row exists only when info has loaded and carries an email, and it appears on the
        // recomposition after info changes from null.
        info?.email?.let { email ->
            DrawerMenuItem(locale.get(R.string.write_to_us), Icons.Outlined.Email) {
                composeEmail(context, arrayOf(email))
                closeNavDrawer()
            }
        }
    }
}

/**
 * The app info for a screen whose view model has no API access, read through the app's own
 * MineApi; null until it arrives, and when the request fails.
 */
@Composable
fun produceInfoState(): State<Info?> {
    val context = LocalContext.current
    // With no keys the producer runs once per entry into composition and is cancelled when the
    // caller leaves it.
    return produceState<Info?>(initialValue = null) {
        // A context whose application is not MinecraftApp throws a ClassCastException inside the
        // try, so the result is null as well.
        value = try {
            (context.applicationContext as MinecraftApp).graph.mineApi.getInfo()
        } catch (e: Throwable) {
            // Failures without a message are not logged, only mapped to null.
            e.message?.let { Log.e("getInfo", it) }
            null
        }
    }
}

fun composeShare(context: Context, text: String, shareTo: String) {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_TEXT, text)
    shareIntent.type = "text/plain"
    // The chooser makes the system picker appear every time, titled with shareTo, instead of
    // opening a default share target directly.
    context.startActivity(Intent.createChooser(shareIntent, shareTo))
}

fun composeEmail(context: Context, addresses: Array<String>) {
    val intent = Intent(Intent.ACTION_SENDTO)
    // ACTION_SENDTO with a bare mailto URI limits the handlers to mail apps, and the recipients
    // travel in EXTRA_EMAIL instead of the URI.
    intent.data = Uri.parse("mailto:")
    intent.putExtra(Intent.EXTRA_EMAIL, addresses)
    // If no activity can take the intent, the exception is dropped and the tap does nothing
    // visible, but the caller still closes the drawer afterwards.
    try {
        context.startActivity(intent)
    } catch (_: Exception) {
    }
}

@Composable
fun ChapterMenu(text: String) {
    // Section caption with a taller top padding to separate groups, drawn in onBackground at 40%
    // alpha so it reads as a label and not an item.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = 14.dp,
            top = 16.dp,
            end = 10.dp,
            bottom = 10.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = text,
            style = H3_description.copy(color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f))
        )
    }
}

@Composable
private fun DrawerMenuItem(text: String, icon: ImageVector, onItemClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row, not just the icon and text, is the
    // touch target.
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable { onItemClick() }
        .padding(
            start = 18.dp,
            top = 14.dp,
            end = 14.dp,
            bottom = 8.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = MaterialTheme.colorScheme.onBackground
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = text,
            style = H3.copy(color = MaterialTheme.colorScheme.onBackground)
        )
    }
}

@Composable
private fun DrawerMenuItem(text: String, painter: Painter, onItemClick: () -> Unit) {
    // Mirrors the ImageVector overload line for line, so spacing or style changes must be made in
    // both.
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable { onItemClick() }
        .padding(
            start = 18.dp,
            top = 14.dp,
            end = 14.dp,
            bottom = 8.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint overrides the drawable's own colours, so painter icons match the vector ones in
        // onBackground.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = MaterialTheme.colorScheme.onBackground
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = text,
            style = H3.copy(color = MaterialTheme.colorScheme.onBackground)
        )
    }
}

@Composable
fun DrawerHeader(title: String, subtitle: String) {
    // Gradient runs from tertiary at the top to primary at the bottom, and both lines use
    // onPrimary to stay readable on it.
    Column(
        Modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    listOf(
                        MaterialTheme.colorScheme.tertiary,
                        MaterialTheme.colorScheme.primary
                    )
                )
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = H2.copy(color = MaterialTheme.colorScheme.onPrimary)
        )
        // The subtitle is drawn at 60% alpha to rank below the title.
        Text(
            text = subtitle,
            style = H3_description.copy(color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f))
        )
    }
}
