package com.book.obmero.model

import com.google.android.gms.ads.AdView
import com.obmero.data.model.models.BookDto

/**
 * A row of a book list: a book or a banner ad. id keys the row in lazy lists, so it must be unique
 * within one list.
 */
sealed class RowItemSealed(val id: String) {
    class Book(val bookDto: BookDto, id: String) : RowItemSealed(id)

    class BannerAdView(val adView: AdView, id: String) : RowItemSealed(id)
}
