package com.book.obmero.domain.navigation.managers

import android.net.Uri

import androidx.compose.runtime.Stable

import javax.inject.Inject

@Stable
class DeeplinkManager @Inject constructor() {
    fun getDeepLinkAction(deeplink: Uri): DeeplinkAction {
        deeplink.run {
            // Only the path is checked for "bookId"; the id is whatever follows the first "=" in
            // the whole URI up to the next "?", "&" or "#", e.g. "x/bookId=abc" gives "abc".
            if (path?.contains(BOOK_ID) == true && toString().contains("=")) {
                return DeeplinkAction.Book(
                    bookId = toString().substringAfter("=")
                        .substringBefore("?").substringBefore("&").substringBefore("#")
                )
            }
        }
        return DeeplinkAction.NONE
    }

    companion object {
        private const val BOOK_ID = "bookId"
    }
}
