/*
 * A Room database whose only table is authors_table, at schema version 1. It uses RoomConverters
 * for column types.
 */
package com.com.obmero.database.author

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.com.obmero.database.converters.RoomConverters

@Database(entities = [Author::class], version = 1, exportSchema = false)
@TypeConverters(RoomConverters::class)
abstract class AuthorDb : RoomDatabase() {
    abstract fun getDao(): AuthorDao
}
