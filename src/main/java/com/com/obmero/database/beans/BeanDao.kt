package com.com.obmero.database.beans

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BeanDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBean(bean: Bean)

    /**
     * Emits the stored balance again whenever the table changes; null while nothing is stored.
     */
    @Query("SELECT * FROM beans_table LIMIT 1")
    fun getBean(): Flow<Bean?>

    @Query("DELETE FROM beans_table")
    suspend fun delete()
}
