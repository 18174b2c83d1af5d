/*
 * A singleton (BookDomain) -> Unit callback that ignores its argument and does nothing.
 */
package com.book.obmero.compose.dashboard

import com.obmero.data.model.models.BookDomain

object LoginPreviewDomainAction : (BookDomain) -> Unit {

    override fun invoke(domain: BookDomain) { }

}
