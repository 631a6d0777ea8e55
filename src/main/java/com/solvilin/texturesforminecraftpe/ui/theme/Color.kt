package com.solvilin.texturesforminecraftpe.ui.theme

import androidx.compose.ui.graphics.Color

// Gray's lower-case twin lives in Palette.kt: both in one file would clash on the JVM.
val Gray = Color(0xFFD0D0D0)
/**
 * red and white are the favorite icon tints in CardServerScreen.
 */
val red = Color(0xFFE53935)
val white = Color(0xFFFFFFFF)

val Green = Color(0xFF3C8527)
val DarkGreen = Color(0xFF1F5A14)
val Slate = Color(0xFF37474F)
val Light = Color(0xFFF4F4F0)
val Dark = Color(0xFF1E1E1E)
