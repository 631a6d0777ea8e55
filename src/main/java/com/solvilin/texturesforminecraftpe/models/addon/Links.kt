package com.solvilin.texturesforminecraftpe.models.addon

/**
 * Page links of a paged answer; null where there is no such page.
 */
data class Links(
    val first: String? = null,
    val last: String? = null,
    val prev: String? = null,
    val next: String? = null
)
