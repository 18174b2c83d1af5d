package com.com.obmero.database.beans

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The current user's beans balance, one row per beans object on the server.
 */
@Entity(tableName = "beans_table")
data class Bean(
    @PrimaryKey val objectId: String,
    val beanCount: Int,
    val updatedAt: String?,
    val createdAt: String?
)
