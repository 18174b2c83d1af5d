/*
 * Stores one user per row of user_table, keyed by a case-insensitive objectId, and lets a user be
 * passed between Android components as a Parcelable.
 */
package com.com.obmero.database.user

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so each property type must
 * be parcelable, including the string lists.
 */
@Parcelize
@Entity(tableName = "user_table")
data class User
/**
 * Every field except objectId has a default, so a User can be built from its key alone; the List
 * columns are stored through the database's type converters.
 */
constructor(
    @PrimaryKey
    @ColumnInfo(index = true, collate = ColumnInfo.NOCASE)
    val objectId: String,

    val password: String? = null,
    val emailVerified: Boolean = false,
    val updatedAt: String? = null,
    val userName: String? = null,
    val origin: String? = null,
    val createdAt: String? = null,
    val email: String? = null,
    val isReader: Boolean = false,
    val userTag: String? = null,
    val readingFrequency: String? = null,
    val dob: Long = 0L,
    val nickname: String? = null,
    val likedGenres: List<String>? = emptyList(),
    val isWriter: Boolean = false,
    val books: List<String> = emptyList(),
    val bookmarkedBooks: List<String> = emptyList(),
    val finishedBooks: List<String> = emptyList(),
    val likedBooks: List<String> = emptyList(),
    val activeBooks: List<String> = emptyList(),
    val authorBio: String? = null,
    val image: String? = null,
    val followers: List<String> = emptyList(),
    val following: List<String> = emptyList(),
    val hasAcceptedTermsAndConditions: Boolean = false,

    val isVip: Boolean = false
): Parcelable
