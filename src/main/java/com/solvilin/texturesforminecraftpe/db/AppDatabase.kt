/*
 * Declares the Room database of three tables (favorite addons, favorite servers and locale texts)
 * and the two DAOs that reach them. Converters turns the locale texts map into one JSON string
 * column and back.
 */
package com.solvilin.texturesforminecraftpe.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters

import com.solvilin.texturesforminecraftpe.db.model.FavoriteAddon
import com.solvilin.texturesforminecraftpe.db.model.FavoriteServer
import com.solvilin.texturesforminecraftpe.db.model.LocaleText

import org.json.JSONObject

@Database(
    entities = [FavoriteAddon::class, FavoriteServer::class, LocaleText::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun localeDao(): LocaleDao
    abstract fun favoriteDao(): FavoriteDao
}

/**
 * Stores the locale texts map as one JSON object.
 */
class Converters {
    @TypeConverter
    fun fromMap(value: Map<String, String>): String = JSONObject(value).toString()

    @TypeConverter
    fun toMap(value: String): Map<String, String> {
        val json = JSONObject(value)
        // Undoes fromMap: each key of the JSON object becomes a map key, with its value read as a
        // string. An empty object gives an empty map.
        return json.keys().asSequence().associateWith { json.getString(it) }
    }
}
