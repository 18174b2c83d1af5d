/*
 * Holds a composable lambda that renders ComingSoonBookItem for a book, passing it an empty
 * trailing callback.
 */
package com.book.obmero.compose.dashboard.tabs

import androidx.compose.runtime.Composable
import com.obmero.data.model.models.BookDomain

val comingSoonBookItemLambda: @Composable (book: BookDomain) -> Unit = { book ->
    ComingSoonBookItem(
        book = book
    ) { }
}
