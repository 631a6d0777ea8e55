/*
 * Holds the lower-case gray, a darker gray than the upper-case Gray.
 */
package com.solvilin.texturesforminecraftpe.ui.theme

import androidx.compose.ui.graphics.Color

val gray = Color(0xFF8A8A8A)
