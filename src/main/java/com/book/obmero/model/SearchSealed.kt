/*
 * Models the three search outcomes: show genres, show an immutable list of BookItem, or show none.
 */
package com.book.obmero.model

import kotlinx.collections.immutable.ImmutableList

sealed class SearchSealed {
    data object ShowGenres : SearchSealed()
    data class ShowBooks(
        val list: ImmutableList<BookItem>
    ) : SearchSealed()
    data object ShowNoBooks : SearchSealed()
}
