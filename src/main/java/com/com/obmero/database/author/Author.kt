/*
 * A Room entity with one row per author, keyed by objectId. It holds a list of books.
 */
package com.com.obmero.database.author

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "authors_table")
data class Author(
    @PrimaryKey val objectId: String,
    val name: String?,
    val authorImage: String?,
    val updatedAt: String?,
    val books: List<String>?,
    val createdAt: String?
)
