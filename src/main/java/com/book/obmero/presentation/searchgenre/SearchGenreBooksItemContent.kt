package com.book.obmero.presentation.searchgenre

import androidx.compose.runtime.Composable
import com.book.obmero.compose.dashboard.BookItem
import com.obmero.data.model.models.BookDomain

/** The genre's list loads everything at once, so reaching its end loads nothing more. */
object SearchGenreBooksAction : () -> Unit {
    override fun invoke() = Unit
}

/** One row of the genre's list; a tap opens the book through the fragment's view model. */
class SearchGenreBooksItemContent(private val fragment: SearchGenreFragment) : @Composable (BookDomain) -> Unit {
    @Composable
    override fun invoke(book: BookDomain) {
        BookItem(book = book, callback = fragment.viewModel::openBookScreen)
    }
}
