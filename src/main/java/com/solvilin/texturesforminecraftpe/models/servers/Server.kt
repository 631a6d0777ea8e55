package com.solvilin.texturesforminecraftpe.models.servers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable because the server card screen holds one and the navigator saves its screens.
 */
@Parcelize
data class Server(
    val id: Int? = null,
    val name: String? = null,
    val icon: String? = null,
    val ip: String? = null,
    val port: Int? = null,
    val tags: List<String>? = null,
    val description: String? = null,
    val online: Int? = null,
    val max_online: Int? = null,
    val version: String? = null,
    val likes: Int? = null
) : Parcelable
