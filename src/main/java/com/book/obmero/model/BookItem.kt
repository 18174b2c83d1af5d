/*
 * Pairs a BookDomain with a string id kept as its own field.
 */
package com.book.obmero.model

import com.obmero.data.model.models.BookDomain

data class BookItem(
    val bookDomain: BookDomain,
    val id: String
)
