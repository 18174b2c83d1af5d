/*
 * A Room database whose only table is beans_table, at schema version 1.
 */
package com.com.obmero.database.beans

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Bean::class], version = 1, exportSchema = false)
abstract class BeanDb : RoomDatabase() {
    abstract fun getDao(): BeanDao
}
