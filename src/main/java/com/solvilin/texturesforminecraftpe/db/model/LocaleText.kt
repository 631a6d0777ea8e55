/*
 * Room row in locales, with an id that defaults to 0, holding a text map.
 */
package com.solvilin.texturesforminecraftpe.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "locales")
data class LocaleText(
    @PrimaryKey val id: Int = 0,
    val texts: Map<String, String>
)
