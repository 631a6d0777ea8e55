package com.solvilin.texturesforminecraftpe.models

/**
 * The API lists every category flat, each with its own children; parent_id is null on the top
 * level.
 */
data class Category(
    val id: Int,
    val parent_id: Int? = null,
    val childs: List<Category>? = null,
    val name: String,
    val icon: String? = null
)
