/*
 * Describes one stored notification row, keyed by objectId, with timestamps kept as strings and
 * the type kept as a NotificationType type string.
 */
package com.com.obmero.database.notifications

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obmero.data.model.models.NotificationType

/**
 * Only objectId and recipient have no default, so callers must pass recipient explicitly, even
 * when it is null.
 */
@Entity(tableName = "notifications_table")
data class NotificationEntity(
    @PrimaryKey
    val objectId: String,
    val notificationType: String = NotificationType.UNKNOWN.type,
    val updatedAt: String? = null,
    val createdAt: String? = null,
    val senderImage: String? = null,
    val senderNickname: String? = null,
    val recipient: String?,
    val bookId: String? = null,
    val bookTitle: String? = null,
    val seen: Boolean = false,
    val isVip: Boolean = false
)
