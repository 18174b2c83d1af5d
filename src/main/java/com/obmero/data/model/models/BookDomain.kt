/*
 * Holds a book's catalogue, author and reading-state fields and lets an instance travel between
 * Android components as a Parcelable. writeToParcel writes every field in one fixed order. The
 * Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that same
 * order, so adding, removing or moving a field means changing both places together. Six fields are
 * var and can change after the object is built.
 */
package com.obmero.data.model.models

import android.os.Parcel
import android.os.Parcelable

/**
 * reads and likes hold counts as strings, defaulting to "0". The generated equals and hashCode
 * include the var fields, so changing popular or cover on an instance already used as a set member
 * or map key changes its hash.
 */
data class BookDomain(
    val objectId: String = "",
    val genres: List<String> = emptyList(),
    val coverImage: String? = null,
    val summary: String? = null,
    val author: String? = null,
    val authorImage: String? = null,

    val authorId: String? = null,
    val authorUserTag: String? = null,
    val authorBio: String? = null,
    val updatedAt:Long = 0L,
    val createdAt: Long = 0L,

    val title: String? = null,

    val tags: List<String> = emptyList(),
    val rating: Double = 0.0,
    val reads: String = "0",
    val likes: String = "0",

    val wordCount: Int = 0,
    val bookmarkedCount:Int = 0,

    val readingProgress: Float = 0f,
    val bookUrl: String = "",
    val href: String? = null,
    val identifier:String? = null,
    val progression:String? = null,
    val type:String? = null,
    val lastReadTime: Long = 0L,

    var adultContent: Boolean = false,

    var popular: Boolean = false,
    var featured: Boolean = false,
    var comingSoon: Boolean = false,


    var rawMediaType: String = "",
    var cover: String = "",

    val isVip: Boolean = false
) : Parcelable {




    /**
     * Each read must match the write at the same position in writeToParcel. The !! reads belong to
     * fields that are always written from non-null values, so a misaligned order can throw here or
     * load wrong data. Booleans come back through readInt() != 0, so any non-zero int reads as
     * true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    /**
     * Each Boolean is written as an int, 1 or 0. For example, featured = true writes 1, which the
     * Parcel constructor reads back as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(objectId)
        parcel.writeStringList(genres)
        parcel.writeString(coverImage)
        parcel.writeString(summary)
        parcel.writeString(author)
        parcel.writeString(authorImage)

        parcel.writeString(authorId)
        parcel.writeString(authorUserTag)
        parcel.writeString(authorBio)
        parcel.writeLong(updatedAt)
        parcel.writeLong(createdAt)


        parcel.writeString(title)
        parcel.writeStringList(tags)
        parcel.writeDouble(rating)
        parcel.writeString(reads)
        parcel.writeString(likes)


        parcel.writeInt(wordCount)
        parcel.writeInt(bookmarkedCount)


        parcel.writeFloat(readingProgress)
        parcel.writeString(bookUrl)
        parcel.writeString(href)
        parcel.writeString(identifier)
        parcel.writeString(progression)
        parcel.writeString(type)
        parcel.writeLong(lastReadTime)

        parcel.writeInt(if (adultContent) 1 else 0)

        parcel.writeInt(if (popular) 1 else 0)
        parcel.writeInt(if (featured) 1 else 0)
        parcel.writeInt(if (comingSoon) 1 else 0)


        parcel.writeString(rawMediaType)
        parcel.writeString(cover)

        parcel.writeInt(if (isVip) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Android looks up a Parcelable's creator through a static field named CREATOR, which is why
     * the companion object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<BookDomain> {
        override fun createFromParcel(parcel: Parcel): BookDomain {
            return BookDomain(parcel)
        }

        /**
         * Gives an array of null slots of the requested size for the Parcel code to fill.
         */
        override fun newArray(size: Int): Array<BookDomain?> {
            return arrayOfNulls(size)
        }
    }
}
