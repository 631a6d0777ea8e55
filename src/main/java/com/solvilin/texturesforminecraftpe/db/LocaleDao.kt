package com.solvilin.texturesforminecraftpe.db

import androidx.room.Dao
import androidx.room.Query

import com.solvilin.texturesforminecraftpe.db.model.LocaleText

import kotlinx.coroutines.flow.Flow

/**
 * This is a Room query flow, so it emits again whenever the locales table changes.
 */
@Dao
interface LocaleDao {
    /**
     * The single row of texts; emits null while none is stored.
     */
    @Query("SELECT * FROM locales WHERE id = 0")
    fun getLocale(): Flow<LocaleText>
}
