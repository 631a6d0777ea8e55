/*
 * One entry pairing an image string with text; either may be null.
 */
package com.solvilin.texturesforminecraftpe.models.manual

data class Point(
    val img: String? = null,
    val text: String? = null
)
