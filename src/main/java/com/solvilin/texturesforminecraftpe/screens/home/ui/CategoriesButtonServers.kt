/*
 * Shows a 140dp-wide button with 8dp rounded corners, labelled with the localized servers text.
 * Clicking it pushes a new ServerScreen onto the navigator. If navigator is null, the safe call
 * makes the click do nothing.
 */
package com.solvilin.texturesforminecraftpe.screens.home.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.Navigator
import com.solvilin.texturesforminecraftpe.R
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.screens.common.ui.get
import com.solvilin.texturesforminecraftpe.screens.servers.ServerScreen
import com.solvilin.texturesforminecraftpe.ui.theme.h3

@Composable
fun CategoriesButtonServers(
    navigator: Navigator?,
    locale: LocaleText?,
) {
    // remember without keys keeps the first click lambda across recompositions, so it keeps
    // calling the navigator it captured on first composition even if a different one is passed
    // later.
    Button(
        onClick = remember { { navigator?.push(ServerScreen()) } },
        modifier = Modifier.width(140.dp),
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(horizontal = 6.dp)
    ) {
        Text(
            text = locale[R.string.servers],
            style = h3
        )
    }
}
