package com.book.obmero.user

import android.net.Uri
import com.com.obmero.database.user.User
import com.obmero.data.model.models.LogoutState
import com.obmero.data.model.models.PasswordReset
import com.obmero.data.model.models.Response
import kotlinx.coroutines.flow.Flow

/**
 * This is the contract for the current user's local copy and server account. Methods that return a
 * Flow report their state through emissions, and the others return or act directly.
 */
interface UserRepository {

    /**
     * Retrieves the user from local storage.
     *
     * @param objectId The user object ID to retrieve.
     * If null,the function will try to get the current logged user.
     * @return The user.
     */
    suspend fun getLocalUser(objectId: String? = null): User?

    /**
     * Retrieves the user from local storage using Flow
     *
     * @return A flow emitting the user.
     */
    fun flowUser(): Flow<User?>

    /**
     * Updates the information of the current user.
     *
     * @return A flow emitting the updated user.
     */
    suspend fun updateParseUser(
        userDto: User
    ): Flow<Response<User>>

    /**
     * Logs out the user.
     *
     * @return A flow emitting the logout state.
     */
    suspend fun logout(): Flow<LogoutState>

    /**
     * Sends a password reset email to the provided email address.
     *
     * @param email The email address of the user.
     * @return A flow emitting the password reset email status.
     */
    suspend fun passwordRecover(email: String): Flow<PasswordReset>

    /**
     * Saves the user to local storage.
     */
    suspend fun saveUser(userDto: User)

    /**
     * Handles the profile image URI.
     *
     * @param uri The URI of the image.
     */
    suspend fun handleUserImage(uri: Uri)

    /**
     * Adds or removes a book from the user's active reading list.
     *
     * @param bookId The ID of the book.
     * @param remove Whether the book is removed instead of added.
     */
    suspend fun updateActiveReading(
        bookId: String?,
        remove: Boolean
    )

    /**
     * Fetches user data from the server.
     *
     * This function retrieves the email address and settings information of the current logged user.
     */
    suspend fun onUpdateLocalUser()

    /**
     * Updates the Terms and Conditions status of a user.
     *
     * @return A flow emitting the response state.
     */
    suspend fun updateUserTermsAndConditions(): Flow<Response<Unit>>

    /**
     * Updates the user's personal data on the Parse server and locally.
     *
     * @param userName New user name
     * @param userTag New user tag
     * @param profileBio New user bio
     */
    suspend fun updateUserData(
        userName: String?,
        userTag: String?,
        profileBio: String?
    ): Flow<Response<String>>


    /**
     * Both the book ID and the author ID must be supplied. The User is returned directly, not
     * wrapped in a Response.
     */
    suspend fun getAuthor(bookId: String?, authorId: String?): User?

    /**
     * This emits user IDs as plain strings with no Response wrapper, so collectors get no loading
     * or error state.
     */
    suspend fun getUserFollowing(): Flow<List<String>?>

    /**
     * The caller supplies the user IDs, and the matching users are emitted as one list.
     */
    suspend fun geUserFollowers(ids: List<String>): Flow<List<User>>
}
