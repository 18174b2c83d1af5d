package com.book.obmero.readium2.errors

import org.readium.r2.shared.util.Error

/** Why a book could not be added to the bookshelf. */
sealed class ImportError(override val message: String, override val cause: Error?) : Error {

    /** The book's file could not be downloaded. */
    class Download(cause: Error) : ImportError("the book could not be downloaded", cause)

    /** The book's file could not be written to the app's storage. */
    class FileSystem(cause: Error) : ImportError("the book could not be stored", cause)

    /** The file is not a publication that can be opened. */
    class Publication(cause: Error) : ImportError("the book could not be opened", cause)

    /** The book's row could not be saved. */
    class Database(cause: Error) : ImportError("the book could not be saved", cause)
}
