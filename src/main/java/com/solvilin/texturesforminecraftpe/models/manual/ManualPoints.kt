/*
 * Holds an optional title and an optional list of Point entries, both defaulting to null.
 */
package com.solvilin.texturesforminecraftpe.models.manual

data class ManualPoints(
    val points: List<Point>? = null,
    val title: String? = null
)
