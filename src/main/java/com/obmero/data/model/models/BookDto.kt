/*
 * BookDto carries one book's metadata, author details and reading state, and every field has a
 * default. It implements Parcelable by hand so it can be passed through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in exactly that order. A Parcel stores no field names, so the two methods must change together.
 * Nullable strings go through writeString directly, the nullable creation Long uses a presence
 * flag, and Booleans are stored as ints.
 */
package com.obmero.data.model.models

import android.os.Parcel
import android.os.Parcelable

data class BookDto(
    val objectId: String = "",
    val genres: List<String> = emptyList(),
    val coverImage: String? = null,
    val summary: String? = null,
    val author: String? = null,
    val authorImage: String? = null,
    val authorId: String? = null,
    val authorUserTag: String? = null,
    val authorBio: String? = null,
    val updatedAt: Long = 0L,
    val createdAt: Long = 0L,
    val title: String? = null,
    val tags: List<String> = emptyList(),
    val rating: Double = 0.0,
    val reads: String = "0",
    val likes: String = "0",
    val wordCount: Int = 0,
    val readingProgress: Float = 0f,
    val bookUrl: String = "",
    val creation: Long? = null,
    val href: String? = null,
    val identifier: String? = null,
    val progression: String? = null,
    val type: String? = null,
    val lastReadTime: Long = 0L,
    var adultContent: Boolean = false,
    var popular: Boolean = false,
    var featured: Boolean = false,
    var comingSoon: Boolean = false,
) : Parcelable {

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * The sequence of writes is the format. Adding, removing or reordering a field here without
     * the same change in createFromParcel shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(objectId)
        writeStringList(genres)
        writeString(coverImage)
        writeString(summary)
        writeString(author)
        writeString(authorImage)
        writeString(authorId)
        writeString(authorUserTag)
        writeString(authorBio)
        writeLong(updatedAt)
        writeLong(createdAt)
        writeString(title)
        writeStringList(tags)
        writeDouble(rating)
        writeString(reads)
        writeString(likes)
        writeInt(wordCount)
        writeFloat(readingProgress)
        writeString(bookUrl)
        // `creation` is nullable: a presence flag, then the value if present.
        writeInt(if (creation != null) 1 else 0)
        creation?.let { this.writeLong(it) }
        writeString(href)
        writeString(identifier)
        writeString(progression)
        writeString(type)
        writeLong(lastReadTime)
        // Each flag is written as 1 or 0. The reader treats any nonzero int as true, so a stored 1
        // becomes true and a stored 0 becomes false.
        writeInt(if (adultContent) 1 else 0)
        writeInt(if (popular) 1 else 0)
        writeInt(if (featured) 1 else 0)
        writeInt(if (comingSoon) 1 else 0)
    }

    class Creator : Parcelable.Creator<BookDto> {

        /**
         * Fields declared non-null are read with !!, so a null found at their position throws
         * instead of producing a BookDto.
         */
        override fun createFromParcel(parcel: Parcel): BookDto = with(parcel) {
            BookDto(
                objectId = readString()!!,
                genres = createStringArrayList()!!,
                coverImage = readString(),
                summary = readString(),
                author = readString(),
                authorImage = readString(),
                authorId = readString(),
                authorUserTag = readString(),
                authorBio = readString(),
                updatedAt = readLong(),
                createdAt = readLong(),
                title = readString(),
                tags = createStringArrayList()!!,
                rating = readDouble(),
                reads = readString()!!,
                likes = readString()!!,
                wordCount = readInt(),
                readingProgress = readFloat(),
                bookUrl = readString()!!,
                creation = if (readInt() == 0) null else readLong(),
                href = readString(),
                identifier = readString(),
                progression = readString(),
                type = readString(),
                lastReadTime = readLong(),
                adultContent = readInt() != 0,
                popular = readInt() != 0,
                featured = readInt() != 0,
                comingSoon = readInt() != 0,
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<BookDto>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookDto> = Creator()
    }
}
