/*
 * A Room DAO for authors_table that declares no queries or inserts.
 */
package com.com.obmero.database.author

import androidx.room.Dao

@Dao
interface AuthorDao
