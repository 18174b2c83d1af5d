/*
 * Turns domain books into dashboard items and splits them into featured, popular, coming-soon and
 * latest lists. Callers map once, then pass that mapped list to each filter, which keeps the
 * creation-time order unless it re-sorts by update time.
 */
package com.book.obmero.presentation.dashboard

import com.book.obmero.model.BookItem
import com.obmero.data.model.models.BookDomain
import java.util.UUID
import javax.inject.Inject

class DashBoardBookMapper @Inject constructor(){

    fun mapToListOfBookItems (list: List<BookDomain>): List<BookItem> {
        // Each call gives every item a new random UUID, so the same book gets a different id on
        // each mapping.
        return list.sortedBy { it.createdAt }.map { bookDomain ->
            BookItem(bookDomain , UUID.randomUUID().toString())
        }
    }
    fun getFeaturedBooks(mappedList: List<BookItem>): List<BookItem> {
        return mappedList.filter { it.bookDomain.featured }.sortedBy { it.bookDomain.updatedAt }
    }
    fun getPopularBooks(mappedList: List<BookItem>): List<BookItem> {
        return mappedList.filter { it.bookDomain.popular }.sortedBy { it.bookDomain.updatedAt }
    }
    fun getComingSoonBooks(mappedList: List<BookItem>): List<BookItem> {
        return mappedList.filter { it.bookDomain.comingSoon }
    }
    fun getLatestBooks(mappedList: List<BookItem>): List<BookItem> {
        // This is the complement of the coming-soon filter, so each item lands in exactly one of
        // the two lists.
        return mappedList.filter { ! it.bookDomain.comingSoon  }
    }
    fun getCurrentReadingBook(list: List<BookDomain>): BookDomain {
        // An empty list yields a default BookDomain instead of null.
        return list.maxByOrNull { it.lastReadTime } ?: BookDomain()
    }
}
