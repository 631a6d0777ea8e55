package com.solvilin.texturesforminecraftpe.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The lighter variant of each level; the bolder upper-case ones live in Typography.kt, since both
// in one file would clash on the JVM.
val h2 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.W600)
val h3 = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.W500)
/**
 * Used for the server address in HeaderServer; the only one here with a line height.
 */
val h3_description = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W400, lineHeight = 20.sp)
/**
 * Used for the server stats labels.
 */
val p = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.W400)
val manual = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W400, lineHeight = 22.sp)
