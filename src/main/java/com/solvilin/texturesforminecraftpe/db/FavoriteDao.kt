/*
 * Room access object for two tables: favorite, read and deleted by uuid, and favorite_server, read
 * and deleted by id. Lookups are either suspend calls or Flows that Room emits again whenever the
 * table changes. Inserts use REPLACE, so saving an item whose primary key already exists
 * overwrites that row instead of failing.
 */
package com.solvilin.texturesforminecraftpe.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.solvilin.texturesforminecraftpe.db.model.FavoriteAddon
import com.solvilin.texturesforminecraftpe.db.model.FavoriteServer

import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteDao {
    @Query("SELECT * FROM favorite")
    suspend fun getFavorites(): List<FavoriteAddon>
    @Query("SELECT * FROM favorite WHERE uuid = :id")
    fun getFavorite(id: String): Flow<FavoriteAddon>
    @Query("SELECT * FROM favorite_server where id  = :id")
    suspend fun getFavoriteServer(id: String): FavoriteServer
    /**
     * Newest lastOnlineTime first; getFavoritesServer below returns the same rows oldest first.
     */
    @Query("SELECT * FROM favorite_server ORDER BY lastOnlineTime DESC")
    fun getFavoritesFlow(): Flow<List<FavoriteServer>>
    @Query("SELECT * FROM favorite_server ORDER BY lastOnlineTime")
    fun getFavoritesServer(): List<FavoriteServer>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(favorite: FavoriteAddon)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertServer(server: FavoriteServer)

    @Query("DELETE FROM favorite WHERE uuid = :id")
    suspend fun delete(id: String)
    @Query("DELETE FROM favorite_server WHERE id = :id")
    suspend fun deleteServer(id: String)
}
