/*
 * Holds the edited fields of a book as one immutable value, where bookId and bookCover may be
 * null.
 */
package com.obmero.data.model.editbook

data class EditBookDto (
    val title     : String,
    val genres    : List<String>,
    val tags      : List<String>,
    val summary    : String,
    val adultContent    : Boolean,
    val consentBookCover    : Boolean,
    val bookId    : String?,
    val bookCover  : String?
)
