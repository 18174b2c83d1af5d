/*
 * Converts a list of NotificationDto into NotificationEntity objects in the same order, rewriting
 * both timestamps with formatDateToMonthDay. A null sender VIP flag becomes false.
 */
package com.book.obmero.mappers

import com.book.obmero.util.formatters.DateFormatter
import com.com.obmero.database.notifications.NotificationEntity
import com.obmero.data.model.models.NotificationDto
import java.text.ParseException
import javax.inject.Inject

class NotificationMapper @Inject constructor(private val dateFormatter: DateFormatter) {

    /**
     * Declared to throw ParseException; if any date conversion throws, the whole call fails and no
     * partial list is returned.
     */
    @Throws(ParseException::class)
    fun map(list: List<NotificationDto>): List<NotificationEntity> {

        // An empty input list yields an empty result.
        val notifications: MutableList<NotificationEntity> = mutableListOf()
        list.forEach {
            val entity = NotificationEntity(
                objectId = it.id,
                notificationType = it.notificationType,
                updatedAt = dateFormatter.formatDateToMonthDay(it.updatedAt),
                createdAt = dateFormatter.formatDateToMonthDay(it.createdAt),
                senderImage = it.senderImage,
                senderNickname = it.senderNickname,
                recipient = it.recipient,
                bookId = it.bookId,
                bookTitle = it.bookTitle,
                seen = it.seen,
                isVip = it.senderIsVip ?: false
            )
            // Each entity is appended at its source position, so the output index matches the
            // input index.
            notifications.add(entity)
        }

        return notifications

    }

}
