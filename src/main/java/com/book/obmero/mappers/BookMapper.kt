/*
 * Converts books among a Parse server object, the local Book entity and the BookDomain model.
 * Mapping from Parse merges reader-side fields (href, progress, identifier, progression, cover,
 * raw media type, last read time) from the matching local Book. This way a server refresh keeps
 * what the device already knows about reading. Book to BookDomain turns reads and likes into
 * display strings with getFormattedNumber, and the BookDomain to Book mapping parses them back
 * with parseFormattedNumber. That last mapping takes href, media type and identifier from its
 * caller, sets progression to an empty JSON object and stamps lastReadTime with the current time.
 */
package com.book.obmero.mappers

import com.book.obmero.util.getFormattedNumber
import com.book.obmero.util.parseFormattedNumber
import com.com.obmero.database.book.Book
import com.parse.ParseObject
import com.obmero.data.model.models.BookDomain
import javax.inject.Inject
import org.joda.time.DateTime
import org.readium.r2.shared.util.mediatype.MediaType

class BookMapper @Inject constructor() {

    fun map(book: ParseObject, localBooks: List<Book>): Book {

        val title: String? = book.getString("title")

        val authorName = book.getParseUser("author")?.getString("nickname")
        // A missing author or author image gives null; a missing coverImage or book file gives
        // the text "null".
        val authorImage = book.getParseUser("author")
            ?.getParseFile("image")?.url

        // Linear search by objectId. With no match, every reader-side field below falls back to a
        // default: an empty string, 0, 0f or null.
        val localBook: Book? = localBooks.find { it.objectId == book.objectId }

        // The author pointer feeds authorId, usertag and the VIP flag. Each of these is null, or
        // false for VIP, when the book has no author.
        val parseAuthor = book.getParseUser("author")

        val authorId = parseAuthor?.objectId
        val authorUserTag = parseAuthor?.getString("usertag")

        val objectId = book.objectId
        // Missing genres or tags become empty lists, unlike the nullable books list in
        // AuthorMapper.
        val genres = book.getList<String>("genres")?.toList() ?: emptyList()
        val coverImage = book.getParseFile("coverImage")?.url.toString()
        val summary: String? = book.getString("summary")
        // Timestamps are kept as raw epoch milliseconds, not formatted strings.
        val updatedAt: Long = book.updatedAt.time
        val bookTitle = title ?: "Unknown Title"
        val tags = book.getList<String>("tags")?.toList() ?: emptyList()
        val createdAt: Long = book.createdAt.time
        val rating = book.getDouble("rating")
        // The server's reads counter is stored in the Book reads field.
        val credit = book.getInt("reads")
        val likes: Int = book.getInt("likes")
        val wordCount = book.getInt("wordCount")
        // Progress exists only on the device, so a book not stored locally starts at 0f.
        val readingProgress = localBook?.readingProgress ?: 0f

        val fileUrl = book.getParseFile("file")?.url.toString()
        // type is always the EPUB media type string, while rawMediaType is taken from the local
        // copy.
        val type = MediaType.EPUB.toString()
        val href = localBook?.href ?: ""
        val lastReadTime = localBook?.lastReadTime ?: 0L
        val adultContent = book.getBoolean("adultContent")
        val identifier = localBook?.identifier
        val progression = localBook?.progression
        // Parse getBoolean gives false for a missing flag, so absent popular, featured and
        // comingSoon flags read as false.
        val popular = book.getBoolean("popular")
        val featured = book.getBoolean("featured")
        val comingSoon = book.getBoolean("comingSoon")
        val rawMediaType = localBook?.rawMediaType ?: ""
        val cover = localBook?.cover ?: ""

        val bookmarkedCount = book.getInt("bookmarkedCount")

        // A book without an author is never marked VIP.
        val vip = parseAuthor?.getBoolean("isVip") ?: false

        return Book(
            objectId = objectId!!,
            href = href,
            title = bookTitle,
            author = authorName,
            identifier = identifier,
            progression = progression,
            type = type,
            genres = genres,
            coverImage = coverImage,
            summary = summary,
            authorImage = authorImage,
            authorId = authorId,
            authorUserTag = authorUserTag,
            updatedAt = updatedAt,
            createdAt = createdAt,
            tags = tags,
            rating = rating,
            reads = credit,
            likes = likes,
            bookmarkedCount = bookmarkedCount,
            wordCount = wordCount,
            readingProgress = readingProgress,
            bookUrl = fileUrl,
            lastReadTime = lastReadTime,
            adultContent = adultContent,
            popular = popular,
            featured = featured,
            comingSoon = comingSoon,
            rawMediaType = rawMediaType,
            cover = cover,
            isVip = vip,
        )

    }

    fun map(book: Book): BookDomain {

        val objectId = book.objectId
        val genres = book.genres
        val coverImage = book.coverImage
        val summary = book.summary
        val author = book.author
        val updatedAt = book.updatedAt
        val title = book.title
        val tags = book.tags
        val createdAt = book.createdAt
        val rating = book.rating
        // Only reads and likes change form here, becoming display strings; every other field
        // passes through as is.
        val reads = getFormattedNumber(book.reads.toLong())
        val likes = getFormattedNumber(book.likes.toLong())
        val wordCount = book.wordCount
        val authorImage = book.authorImage
        val bookUrl = book.bookUrl
        val readingProgress = book.readingProgress
        val identifier = book.identifier
        val progression = book.progression
        val href = book.href
        val mediaType = book.type

        val authorId = book.authorId
        val authorUserTag = book.authorUserTag
        val lastReadTime = book.lastReadTime
        val adultContent = book.adultContent

        val isPopular = book.popular
        val isFeatured = book.featured
        val isComingSoon = book.comingSoon
        val rawMediaType = book.rawMediaType
        val cover = book.cover

        val vip = book.isVip

        return BookDomain(
            objectId = objectId,
            genres = genres,
            coverImage = coverImage,
            summary = summary,
            authorId = authorId,
            author = author,
            authorImage = authorImage,
            authorUserTag = authorUserTag,
            bookUrl = bookUrl,
            updatedAt = updatedAt,
            createdAt = createdAt,
            title = title,
            tags = tags,
            rating = rating,
            reads = reads,
            likes = likes,
            bookmarkedCount = book.bookmarkedCount,
            wordCount = wordCount,
            readingProgress = readingProgress,
            href = href,
            identifier = identifier,
            progression = progression,
            type = mediaType,
            lastReadTime = lastReadTime,
            adultContent = adultContent,
            popular = isPopular,
            featured = isFeatured,
            comingSoon = isComingSoon,
            rawMediaType = rawMediaType,
            cover = cover,
            isVip = vip,
        )

    }

    /**
     * Rebuilds a Book entity from the domain model plus the location, media type and identifier
     * supplied by the caller.
     */
    fun map(dto: BookDomain, href: String, mediaType: MediaType, identifier: String): Book {

        // The fallback text differs in case from the Parse mapping's "Unknown Title".
        val bookTitle = dto.title ?: "Unknown title"
        val authorName = dto.author
        val type = mediaType.toString()
        val genres = dto.genres
        val coverImage = dto.coverImage
        val summary = dto.summary
        val objectId = dto.objectId
        val updatedAt = dto.updatedAt
        val tags = dto.tags
        val createdAt = dto.createdAt
        val rating = dto.rating
        // trim removes surrounding spaces before parsing. The count comes back exactly only where
        // parseFormattedNumber inverts getFormattedNumber for that value.
        val reads = parseFormattedNumber(dto.reads.trim())
        val likes = parseFormattedNumber(dto.likes.trim())

        val wordCount = dto.wordCount
        val authorImage = dto.authorImage
        val bookUrl = dto.bookUrl
        val readingProgress = dto.readingProgress
        // Any progression carried by the DTO is discarded; reading position restarts from an empty
        // JSON object.
        val progression = "{}"
        val authorId = dto.authorId
        val authorUserTag = dto.authorUserTag
        // Current time in epoch milliseconds, so a book mapped this way counts as just read.
        val lastReadTime = DateTime().toDate().time
        val adultContent = dto.adultContent
        val isPopular = dto.popular
        val isFeatured = dto.featured
        val isComingSoon = dto.comingSoon
        // type and rawMediaType both get the caller's media type string.
        val rawMediaType = mediaType.toString()
        val cover = dto.cover

        val bookmarkedCount = dto.bookmarkedCount

        val vip = dto.isVip

        return Book(
            objectId = objectId,
            href = href,
            title = bookTitle,
            author = authorName,
            identifier = identifier,
            progression = progression,
            type = type,
            genres = genres,
            coverImage = coverImage,
            summary = summary,
            authorImage = authorImage,
            authorId = authorId,
            authorUserTag = authorUserTag,
            updatedAt = updatedAt,
            createdAt = createdAt,
            tags = tags,
            rating = rating,
            reads = reads,
            likes = likes,
            bookmarkedCount = bookmarkedCount,
            wordCount = wordCount,
            readingProgress = readingProgress,
            bookUrl = bookUrl,
            lastReadTime = lastReadTime,
            adultContent = adultContent,
            popular = isPopular,
            isVip = vip,
            featured = isFeatured,
            comingSoon = isComingSoon,
            rawMediaType = rawMediaType,
            cover = cover,
        )

    }

}
