/*
 * Screen for a single book: createFragment builds a BookFragment from a BookDomain that may be
 * null and a bookId that defaults to null.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.Fragment

import com.book.obmero.presentation.book.BookFragment
import com.obmero.data.model.models.BookDomain

data class Book(
    val bookDomain: BookDomain?,
    val bookId: String? = null
) : Screen() {
    override fun createFragment(): Fragment =
        BookFragment.newInstance(bookDomain, bookId)
}
