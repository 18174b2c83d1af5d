/*
 * Declares the Room queries on user_table, which Room implements and UserDb exposes as dao;
 * objectId lookups ignore case because of the NOCASE column.
 */
package com.com.obmero.database.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    /**
     * REPLACE removes any row with the same objectId before inserting, so this call acts as an
     * upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertUser(user: User)

    /**
     * Returns the new rowid and, lacking suspend, blocks the calling thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: User) : Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUsers(user: List<User>)

    @Query("DELETE FROM user_table WHERE objectId =:objectId")
    suspend fun deleteUser(objectId: String)
    /**
     * Emits again after each change to user_table, and emits null while no row matches.
     */
    @Query("SELECT * FROM user_table WHERE objectId =:objectId")
    fun flowUser(objectId: String?): Flow<User?>
    @Query("SELECT * FROM user_table WHERE objectId =:objectId")
    suspend fun getUser(objectId: String?): User?

    @Query("DELETE FROM user_table")
    suspend fun deleteAllUsers(): Int

    /**
     * Ids with no stored row are skipped.
     */
    @Query("SELECT * FROM user_table WHERE objectId in (:ids) ORDER BY userName DESC")
    fun getUsers(ids: List<String>): List<User>
}
