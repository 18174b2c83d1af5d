/*
 * Screen for editing a book: it hands its BookDomain, which may be null, to
 * EditBookFragment.newInstance when the fragment is created.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.Fragment

import com.book.obmero.presentation.editbook.EditBookFragment
import com.obmero.data.model.models.BookDomain

data class EditBook(
    val bookDomain: BookDomain?
) : Screen() {
    override fun createFragment(): Fragment = EditBookFragment.newInstance(bookDomain)
}
