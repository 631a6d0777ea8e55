package com.solvilin.texturesforminecraftpe.models

/**
 * General app info; a null email hides the "write to us" drawer item.
 */
data class Info(
    val site: String? = null,
    val current_app_link: String? = null,
    val email: String? = null
)
