package com.solvilin.texturesforminecraftpe.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only the addon id is stored; its details come from the API.
 */
@Entity(tableName = "favorite")
data class FavoriteAddon(
    @PrimaryKey @ColumnInfo(name = "uuid") val id: String
)
