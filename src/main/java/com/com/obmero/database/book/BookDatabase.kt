/*
 * Registers Book as the only entity of a version 1 Room database, applies RoomConverters to its
 * columns and exposes BooksDao for queries.
 */
package com.com.obmero.database.book

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.com.obmero.database.converters.RoomConverters

@Database(entities = [Book::class], version = 1, exportSchema = false)
@TypeConverters(RoomConverters::class)
abstract class BookDatabase : RoomDatabase() {
    abstract fun booksDao(): BooksDao
}
