/*
 * Defines the Room row for one book in the books table, holding catalog metadata, engagement
 * counters, reading state and the reader's saved location text. The companion constants name every
 * column, and BooksDao builds its SQL from them, so a change here also changes the queries. Two
 * derived properties parse the stored href and media type strings into Readium types on each
 * access.
 */
package com.com.obmero.database.book

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.shared.util.mediatype.MediaType

@Entity(tableName = Book.TABLE_NAME)
data class Book(
    @PrimaryKey @ColumnInfo(name = ID) val objectId: String,
    @ColumnInfo(name = HREF) val href: String,
    @ColumnInfo(name = TITLE) val title: String? = null,
    @ColumnInfo(name = AUTHOR) val author: String? = null,
    @ColumnInfo(name = IDENTIFIER) val identifier: String? = null,
    @ColumnInfo(name = PROGRESSION) val progression: String? = null,
    @ColumnInfo(name = TYPE) val type: String,
    @ColumnInfo(name = GENRES) val genres: List<String>,
    @ColumnInfo(name = COVER_IMAGE) val coverImage: String?,
    @ColumnInfo(name = SUMMARY) val summary: String?,
    @ColumnInfo(name = AUTHOR_IMAGE) val authorImage: String?,
    @ColumnInfo(name = AUTHOR_ID) val authorId: String?,
    @ColumnInfo(name = AUTHOR_USER_TAG) val authorUserTag: String?,
    @ColumnInfo(name = UPDATED_AT) val updatedAt: Long,
    @ColumnInfo(name = CREATED_AT) val createdAt: Long,
    @ColumnInfo(name = TAGS) val tags: List<String>,
    @ColumnInfo(name = RATING) val rating: Double,
    @ColumnInfo(name = READS) val reads: Int,
    @ColumnInfo(name = LIKES) val likes: Int,
    @ColumnInfo(name = BOOKMARKED_COUNT) val bookmarkedCount: Int,
    @ColumnInfo(name = WORD_COUNT) val wordCount: Int,
    @ColumnInfo(name = READING_PROGRESS) val readingProgress: Float,
    @ColumnInfo(name = BOOK_URL) val bookUrl: String,
    @ColumnInfo(name = LAST_READ) val lastReadTime: Long,

    // Indicates if the book contains adult content
    @ColumnInfo(name = ADULT_CONTENT) val adultContent: Boolean,
    // Indicates if the book is popular
    @ColumnInfo(name = POPULAR) val popular: Boolean,
    // True if the book author is a VIP member
    @ColumnInfo(name = IS_AUTHOR_VIP) val isVip: Boolean,
    // True if the book is featured
    @ColumnInfo(name = FEATURED) val featured: Boolean,
    @ColumnInfo(name = COMING_SOON) val comingSoon: Boolean,

    @ColumnInfo(name = MEDIA_TYPE) val rawMediaType: String,
    @ColumnInfo(name = COVER) val cover: String,
) {
    // Parsed from href on every read; the !! throws when href is not an absolute URL, for example
    // a relative path such as books/a.epub.
    val url: AbsoluteUrl get() = AbsoluteUrl(href)!!
    // Same pattern for rawMediaType: a string that MediaType cannot parse makes the !! throw, so a
    // row holding an invalid media_type value fails only when this property is read.
    val mediaType: MediaType get() = MediaType(rawMediaType)!!


    // Column names are these values, not the Kotlin property names: isVip maps to isAuthorVip and
    // rawMediaType to media_type, so raw SQL must use the constants.
    companion object {
        const val TABLE_NAME : String = "books"

        const val ID : String = "id"
        const val HREF : String = "href"
        const val TITLE : String = "title"
        const val AUTHOR : String = "author"
        const val IDENTIFIER : String = "identifier"
        const val PROGRESSION : String = "progression"
        const val TYPE : String = "type"
        const val GENRES : String = "genres"
        const val COVER_IMAGE : String = "coverImage"
        const val SUMMARY : String = "summary"
        const val AUTHOR_IMAGE : String = "authorImage"
        const val AUTHOR_ID : String = "authorId"
        const val AUTHOR_USER_TAG : String = "authorUserTag"
        const val UPDATED_AT : String = "updatedAt"
        const val CREATED_AT : String = "createdAt"
        const val TAGS : String = "tags"
        const val RATING : String = "rating"
        const val READS : String = "reads"
        const val LIKES : String = "likes"
        const val BOOKMARKED_COUNT : String = "bookmarkedCount"
        const val WORD_COUNT : String = "wordCount"
        const val READING_PROGRESS : String = "readingProgress"
        const val BOOK_URL : String = "bookUrl"
        const val LAST_READ : String = "lastReadTime"
        const val ADULT_CONTENT : String = "adultContent"
        const val POPULAR : String = "popular"
        const val IS_AUTHOR_VIP : String = "isAuthorVip"
        const val FEATURED : String = "featured"
        const val COMING_SOON : String = "comingSoon"
        const val MEDIA_TYPE : String = "media_type"
        const val COVER : String = "cover"
    }
}
