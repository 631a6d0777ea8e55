package com.solvilin.texturesforminecraftpe.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * lastOnlineTime is when the server was stored, in milliseconds; it orders the favorites.
 */
@Entity(tableName = "favorite_server")
data class FavoriteServer(
    @PrimaryKey val id: String,
    val lastOnlineTime: Long
)
