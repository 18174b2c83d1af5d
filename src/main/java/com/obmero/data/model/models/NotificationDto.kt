/*
 * Flat notification record in which only id, seen and notificationType are non-null, and every
 * other field may be null.
 */
package com.obmero.data.model.models

data class NotificationDto(
    val id: String,
    val seen: Boolean,
    val createdAt: String?,
    val updatedAt: String?,
    val notificationType: String,
    val recipient: String?,
    val senderImage: String?,
    val senderNickname: String?,
    val senderIsVip: Boolean?,
    val bookId: String?,
    val bookTitle: String?
)
