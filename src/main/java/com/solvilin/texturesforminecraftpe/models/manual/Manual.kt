/*
 * Ties manual text to its own id and a category id.
 */
package com.solvilin.texturesforminecraftpe.models.manual

data class Manual (
    val category_id : Int,
    val id : Int,
    val manual : String
)
