/*
 * The book id goes as a string extra both ways: createIntent puts it on the launch intent,
 * parseIntent reads it in the activity, and parseResult reads it back from the result.
 */
package com.book.obmero.readium.reader

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** Opens [ReaderActivity] on a book; the result gives the book back once the reader is closed. */
class ReaderActivityContract :
    ActivityResultContract<ReaderActivityContract.Arguments, ReaderActivityContract.Arguments?>() {

    data class Arguments(val bookId: String)

    override fun createIntent(context: Context, input: Arguments): Intent =
        Intent(context, ReaderActivity::class.java).putExtra(EXTRA_BOOK_ID, input.bookId)

    /**
     * A result other than RESULT_OK, or one without the extra, gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Arguments? =
        if (resultCode == Activity.RESULT_OK) intent?.getStringExtra(EXTRA_BOOK_ID)?.let { Arguments(it) } else null

    companion object {
        private const val EXTRA_BOOK_ID = "bookId"

        /**
         * A missing extra gives an empty book id, not null.
         */
        fun parseIntent(activity: Activity): Arguments =
            Arguments(activity.intent.getStringExtra(EXTRA_BOOK_ID).orEmpty())
    }
}
