/*
 * Converts a Parse user record into the app's User model by reading each column by its string key.
 * The two methods read the same keys and differ in where the id comes from: map takes the record's
 * own objectId, while mapToAuthor takes an id from the caller and skips the terms-acceptance flag.
 * Both pass the two timestamps through the injected DateFormatter, turn absent book and follower
 * lists into empty lists and turn a missing image file into an empty string, so only some fields
 * can reach User as null.
 */
package com.book.obmero.mappers

import com.book.obmero.util.formatters.DateFormatter
import com.com.obmero.database.user.User
import com.parse.ParseObject
import javax.inject.Inject
import kotlin.collections.emptyList

class UserMapper @Inject constructor(
    private val formatter: DateFormatter
) {

    /**
     * Builds a User from a fetched record, which must already carry an objectId: the id is forced
     * non-null when User is constructed, so a record without one throws NullPointerException there
     * instead of producing a User.
     */
    fun map(
        user: ParseObject
    ) : User {

        val id = user.objectId
        // Parse's getBoolean yields false for a missing key, so every flag read this way comes out
        // false, never null, when the column is unset.
        val isVerified = user.getBoolean("emailVerified")
        val updatedAt = formatter.format(user.updatedAt)
        val createdAt = formatter.format(user.createdAt)
        val userName = user.getString("username")
        val email = user.getString("email")
        val isReader = user.getBoolean("isReader")
        val userTag = user.getString("usertag")
        val  frequency = user.getString("readingFrequency")
        // The birth date is kept as epoch milliseconds; a missing date becomes 0L, which is the
        // epoch instant itself, so callers cannot tell an unset birthday from one at that instant.
        val dob = user.getDate("dateOfBirth")?.time ?: 0L
        val nickname = user.getString("nickname")
        val country = user.getString("origin")
        // Unlike the other list columns, likedGenres gets no empty-list fallback, so a missing or
        // non-list value reaches User as null.
        val genre = user.getList<String>("likedGenres")
        val isWriter = user.getBoolean("isWriter")
        // getList returns null when the column is absent, and each of these falls back to an empty
        // list, so the book, follower and following fields are never null in the result.
        val books = user.getList<String>("books") ?: emptyList()
        val bookmarkedBooks = user.getList<String>("bookmarkedBooks") ?: emptyList()
        val finishedBooks = user.getList<String>("finishedBooks") ?: emptyList()
        val likedBooks: List<String> = user.getList("likedBooks") ?: emptyList()
        val activeBooks: List<String> = user.getList("activeBooks") ?: emptyList()
        val authorBio = user.getString("authorBio")
        // Only the URL of the stored file is kept; with no file attached the image is an empty
        // string rather than null.
        val image = user.getParseFile("image")?.url ?: ""
        val followers = user.getList<String>("followers") ?: emptyList()
        val following = user.getList<String>("following") ?: emptyList()
        val hasAcceptedTermsAndConditions = user.getBoolean("hasAcceptedTermsAndConditions")
        val isVip = user.getBoolean("isVip")

        return User(
            objectId = id!!,
            emailVerified = isVerified,
            updatedAt = updatedAt,
            origin = country,
            userName = userName,
            createdAt = createdAt,
            email = email,
            isReader = isReader,
            userTag = userTag,
            readingFrequency = frequency,
            dob = dob,
            nickname = nickname,
            likedGenres = genre,
            isWriter = isWriter,
            books = books,
            bookmarkedBooks = bookmarkedBooks,
            finishedBooks = finishedBooks,
            likedBooks = likedBooks,
            activeBooks = activeBooks,
            authorBio = authorBio,
            image = image,
            followers = followers,
            following = following,
            hasAcceptedTermsAndConditions = hasAcceptedTermsAndConditions,
            isVip = isVip
        )
    }


    /**
     * Builds a User filed under the caller's authorId instead of the record's objectId, so this
     * path needs no non-null id on the record. It reads the same columns as map except
     * hasAcceptedTermsAndConditions, which it never reads or passes to User.
     */
    fun mapToAuthor(
        user: ParseObject,
        authorId: String
    ) : User {
        val id = authorId
        val isVerified = user.getBoolean("emailVerified")
        val updatedAt = formatter.format(user.updatedAt)
        val createdAt = formatter.format(user.createdAt)
        val userName = user.getString("username")
        val email = user.getString("email")
        val isReader = user.getBoolean("isReader")
        val userTag = user.getString("usertag")
        val  frequency = user.getString("readingFrequency")
        // Same rule as in map: a missing birth date becomes 0L.
        val dob = user.getDate("dateOfBirth")?.time ?: 0L
        val nickname = user.getString("nickname")
        val country = user.getString("origin")
        // As in map, likedGenres may be passed on as null.
        val genre = user.getList<String>("likedGenres")
        val isWriter = user.getBoolean("isWriter")
        val books = user.getList<String>("books") ?: emptyList()
        val bookmarkedBooks = user.getList<String>("bookmarkedBooks") ?: emptyList()
        val finishedBooks = user.getList<String>("finishedBooks") ?: emptyList()
        val likedBooks: List<String> = user.getList("likedBooks") ?: emptyList()
        val activeBooks: List<String> = user.getList("activeBooks") ?: emptyList()
        val authorBio = user.getString("authorBio")
        val image = user.getParseFile("image")?.url ?: ""
        val followers = user.getList<String>("followers") ?: emptyList()
        val following = user.getList<String>("following") ?: emptyList()
        val isVip = user.getBoolean("isVip")

        return User(
            objectId = id,
            emailVerified = isVerified,
            updatedAt = updatedAt,
            origin = country,
            userName = userName,
            createdAt = createdAt,
            email = email,
            isReader = isReader,
            userTag = userTag,
            readingFrequency = frequency,
            dob = dob,
            nickname = nickname,
            likedGenres = genre,
            isWriter = isWriter,
            books = books,
            bookmarkedBooks = bookmarkedBooks,
            finishedBooks = finishedBooks,
            likedBooks = likedBooks,
            activeBooks = activeBooks,
            authorBio = authorBio,
            image = image,
            followers = followers,
            following = following,
            isVip = isVip
        )
    }

}
