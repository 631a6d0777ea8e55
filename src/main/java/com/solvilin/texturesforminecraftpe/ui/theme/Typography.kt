/*
 * Defines the bolder upper-case text styles; H2, for example, is 20 sp at weight 700, against h2's
 * 18 sp at weight 600.
 */
package com.solvilin.texturesforminecraftpe.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

val H2 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.W700)
val H3 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W600)
val H3_description = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W500)
