package com.book.obmero.readium2.errors

import org.readium.r2.shared.util.Error

/** Why a stored book could not be opened in the reader. */
sealed class OpeningError(override val message: String, override val cause: Error?) : Error {

    /** No stored file is known for the book. */
    class NotStored(bookId: String) : OpeningError("book $bookId is not stored", null)

    /** The stored file could not be read or opened as a publication. */
    class PublicationError(cause: Error) : OpeningError("the publication could not be opened", cause)
}
