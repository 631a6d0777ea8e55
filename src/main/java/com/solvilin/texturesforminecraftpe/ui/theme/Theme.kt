/*
 * Builds one light Material 3 colour scheme from the app's named colours and applies it to
 * everything wrapped in MinecraftTheme, whatever the system's dark mode.
 */
package com.solvilin.texturesforminecraftpe.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Roles not set here keep lightColorScheme's defaults.
 */
private val colorScheme = lightColorScheme(
    primary = Green,
    onPrimary = white,
    secondary = Slate,
    onSecondary = white,
    tertiary = DarkGreen,
    onTertiary = white,
    background = Light,
    onBackground = Dark,
    surface = Light,
    onSurface = Dark
)

@Composable
fun MinecraftTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = colorScheme, content = content)
}
