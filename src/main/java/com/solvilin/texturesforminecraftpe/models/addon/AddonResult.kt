/*
 * Holds an add-on listing: the JSON "data" array maps to result, next to links and search meta,
 * and each is null when absent.
 */
package com.solvilin.texturesforminecraftpe.models.addon

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.fasterxml.jackson.annotation.JsonProperty
import com.solvilin.texturesforminecraftpe.models.addonSearch.MetaSearch

@Stable
@Immutable
data class AddonResult(
    @JsonProperty("data")
    val result: List<Addon>? = null,
    val links: Links? = null,
    val meta: MetaSearch? = null
)
