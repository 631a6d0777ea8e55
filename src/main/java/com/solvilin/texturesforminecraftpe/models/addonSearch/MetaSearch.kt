package com.solvilin.texturesforminecraftpe.models.addonSearch

/**
 * Paging facts of a paged answer; last_page is the number of the last page that has items.
 */
data class MetaSearch(
    val current_page: Int? = null,
    val last_page: Int? = null,
    val per_page: Int? = null,
    val total: Int? = null
)
