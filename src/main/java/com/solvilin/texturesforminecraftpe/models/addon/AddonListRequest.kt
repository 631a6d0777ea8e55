/*
 * Request body that holds the add-on ids to fetch as a list.
 */
package com.solvilin.texturesforminecraftpe.models.addon

data class AddonListRequest(
    val ids: List<String>
)
