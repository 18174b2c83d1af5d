/*
 * Edits the signed-in Parse user's profile and keeps a local copy of it in step through userDao.
 * Writers change fields on the ParseUser that currentUserHandler returns and save it remotely.
 * They then call onUpdateLocalUser, which maps that in-memory object and upserts it into the local
 * table. Sequential work is exposed as plain flows. Parse's callback APIs are wrapped in
 * callbackFlows that never close themselves and end only when the collector cancels. DAO access
 * runs on ioDispatcher, and Parse failures go to errorHandler or become Error or Failed states.
 */
package com.book.obmero.user

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.book.obmero.R
import com.book.obmero.mappers.UserMapper
import com.book.obmero.util.ResourceDelegate
import com.book.obmero.util.removeWhiteSpaces
import com.book.obmero.util.parse.CurrentUserHandler
import com.book.obmero.util.parse.ParseErrorHandler
import com.book.obmero.util.preferences.SharedPreferencesManager
import com.book.obmero.util.suspendFind
import com.book.obmero.util.suspendGet
import com.book.obmero.util.suspendRun
import com.com.obmero.database.user.User
import com.com.obmero.database.user.UserDao
import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.obmero.data.model.models.LogoutState
import com.obmero.data.model.models.PasswordReset
import com.obmero.data.model.models.Response
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.ByteArrayOutputStream
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class UserRepositoryImpl @Inject constructor(
    private val sharedPrefs: SharedPreferencesManager,
    private val userDao: UserDao,
    private val mapper: UserMapper,
    private val ioDispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context,
    private val errorHandler: ParseErrorHandler,
    private val resourceDelegate: ResourceDelegate,
    private val currentUserHandler: CurrentUserHandler
) : UserRepository {

    /**
     * Emits Loading first, then exactly one Error or Success. With no current user it ends before
     * any field is touched. Null optional fields are skipped, which leaves their stored values as
     * they were. isReader, isWriter and dateOfBirth are always written, and dob is read as epoch
     * milliseconds for Date.
     */
    override suspend fun updateParseUser(userDto: User): Flow<Response<User>> = flow {
        emit(Response.Loading)
        val currentUser = currentUserHandler.getCurrentUser() ?: run {
            emit(Response.Error("User is null"))
            return@flow
        }

        currentUser.put("isReader", userDto.isReader)
        userDto.userTag?.let {
            // Uses the same normalisation as updateUserData, so tags saved by either path match in
            // that method's uniqueness query.
            currentUser.put("usertag", it.removeWhiteSpaces().lowercase(Locale.getDefault()))
        }
        userDto.readingFrequency?.let { currentUser.put("readingFrequency", it) }
        currentUser.put("dateOfBirth", Date(userDto.dob))
        userDto.nickname?.let { currentUser.put("nickname", it) }
        userDto.likedGenres?.let {
            currentUser.put("likedGenres", it)
        }
        currentUser.put("isWriter", userDto.isWriter)
        try {
            // Any exception from the save ends the flow with Error. The local refresh and the
            // onboarding flag are then skipped.
            currentUser.saveInBackground().suspendRun()
        } catch (e: Exception) {
            emit(Response.Error(e.message))
            return@flow
        }
        // The local row is rebuilt from the in-memory ParseUser, so it carries the values just
        // put.
        onUpdateLocalUser()
        // Set only after a successful remote save.
        sharedPrefs.insertBoolean("USER_ONBOARDING_UPDATED", true)
        emit(Response.Success(mapper.map(currentUser)))
    }

    override suspend fun saveUser(userDto: User) {
        withContext(ioDispatcher) {
            userDao.insertUser(userDto)
        }
    }

    /**
     * Returns null when no Book has this id, the book has no author, authorId is null, or a
     * ParseException occurs. Other exception types are not caught here.
     */
    override suspend fun getAuthor(bookId: String?, authorId: String?) =
        withContext(ioDispatcher) {
            try {
                val query = ParseQuery.getQuery<ParseObject>("Book")
                query.whereExists("author")
                // Including the pointer makes the author object arrive with the book in one
                // request.
                query.include("author")
                query.whereEqualTo("objectId", bookId)
                // Refreshes the current user's local row before the book query. This is
                // independent of the author lookup.
                onUpdateLocalUser()
                query.suspendFind().firstOrNull()?.getParseObject("author")
                    ?.let { author ->
                        authorId?.let { mapper.mapToAuthor(author, it) }?.also {
                            // The mapped author is cached locally before it is returned.
                            userDao.insertUser(it)
                        }
                    }
            } catch (e: ParseException) {
                errorHandler.handleErrors(e)
                null
            }

        }

    /**
     * The id is read once, when this is called, so the flow keeps watching that id even if the
     * signed-in user changes later. A null id is passed through when nobody is signed in.
     */
    override fun flowUser(): Flow<User?> =
        userDao.flowUser(currentUserHandler.getCurrentUser()?.objectId)

    override suspend fun getLocalUser(objectId: String?): User? = withContext(ioDispatcher) {
        // An explicit objectId wins, and null falls back to the current user's id.
        userDao.getUser(objectId ?: currentUserHandler.getCurrentUser()?.objectId)
    }

    /**
     * Does nothing when nobody is signed in. Upsert lets repeated calls replace the same row.
     */
    override suspend fun onUpdateLocalUser() {
        withContext(ioDispatcher) {
            currentUserHandler.getCurrentUser()?.let { parseUser ->
                mapper.map(parseUser).let {
                    userDao.upsertUser(it)
                }
            }
        }
    }

    override suspend fun handleUserImage(uri: Uri) {
        try {
            currentUserHandler.getCurrentUser()?.let { parseUser ->
                var bitmap: Bitmap? = null
                // ImageDecoder exists from API 28. Older devices use MediaStore's getBitmap.
                if (Build.VERSION.SDK_INT >= 28) {
                    val source: ImageDecoder.Source =
                        ImageDecoder.createSource(context.contentResolver, uri)
                    bitmap = ImageDecoder.decodeBitmap(source)
                } else {
                    bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                }
                val stream = ByteArrayOutputStream()
                // Quality is 40 out of 100. If the bitmap is null, the stream stays empty and an
                // empty file is still uploaded.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 40, stream)
                val byteArray = stream.toByteArray()
                // The bytes are already copied out, so the bitmap's memory can be released.
                bitmap?.recycle()
                val image =
                    ParseFile("image_${System.currentTimeMillis()}.jpeg", byteArray)
                parseUser.put("image", image)
                // The save is not awaited, so this method returns before the upload ends. The
                // local row is written only in the success continuation. The catch below covers
                // only decoding and compression.
                parseUser.saveInBackground().onSuccess {
                    val user = mapper.map(parseUser)
                    userDao.insertUser(user)
                }
            }

        } catch (e: Exception) {
            Timber.d("handleUserImage error:${e.message}")
        }
    }

    /**
     * Sends all matches in one list from a single query. On error nothing is sent, so the
     * collector sees no value.
     */
    override suspend fun geUserFollowers(ids: List<String>): Flow<List<User>> = callbackFlow {
        val userQuery = ParseUser.getQuery().apply {
            whereContainedIn("objectId", ids)
        }
        userQuery.findInBackground { result, e ->
            if (e == null) {
                val users = result.map {
                    mapper.map(it)
                }
                trySend(users)
            } else {
                errorHandler.handleErrors(e)
                Timber.d("getRemoteUsers error:${e.message}")
            }
        }
        awaitClose {
            Timber.d("getFollowersFollowingForUser callbackFlow is closed")
        }
    }

    /**
     * Reads the list from the in-memory user without fetching it. The result is null when signed
     * out or when the field is absent.
     */
    override suspend fun getUserFollowing(): Flow<List<String>?> = flow {
        val following =
            currentUserHandler.getCurrentUser()?.getList<String>("following")
        emit(following)
    }

    override suspend fun logout(): Flow<LogoutState> = callbackFlow {
        // Loading is followed by Success or Failed once the logout callback fires.
        trySend(LogoutState.Loading)
        ParseUser.logOutInBackground { e ->
            if (e == null) {
                trySend(LogoutState.Success)
            } else {
                errorHandler.handleErrors(e)
                trySend(LogoutState.Failed)
            }
        }
        awaitClose {
            Timber.d("logout callbackFlow is closed")
        }
    }

    /**
     * Sends user a password-reset email.
     */
    override suspend fun passwordRecover(email: String): Flow<PasswordReset> = callbackFlow {
        trySend(PasswordReset.Loading)
        // The empty check runs before trimming, so an email of only spaces is still sent, as an
        // empty string.
        if (email.isEmpty()) trySend(PasswordReset.Failed)
        else {
            ParseUser.requestPasswordResetInBackground(email.trim()) { e ->
                if (e == null) {
                    trySend(PasswordReset.Success)
                } else {
                    errorHandler.handleErrors(e)
                    trySend(PasswordReset.Failed)
                }
            }
        }
        awaitClose {
            Timber.d("passwordRecover callbackFlow is closed")
        }
    }

    override suspend fun updateActiveReading(bookId: String?, remove: Boolean) {
        withContext(ioDispatcher) {
            bookId?.let {
                currentUserHandler.getCurrentUser()?.let {
                    // removeAll strips every copy of the id. add appends without checking for an
                    // existing entry.
                    if (remove) it.removeAll(
                        "activeBooks",
                        listOf(bookId)
                    ) else it.add("activeBooks", bookId)
                    // The save is not awaited. The local row is rebuilt from the in-memory user,
                    // so it shows the change whatever the remote result.
                    it.saveInBackground()
                    onUpdateLocalUser()
                }
            }
        }
    }

    override suspend fun updateUserTermsAndConditions(): Flow<Response<Unit>> = callbackFlow {
        trySend(Response.Loading)
        // With no user, the safe-call chain yields null and the elvis sends Error. Otherwise the
        // save callback sends Success or Error.
        currentUserHandler.getCurrentUser()?.apply {
            put("hasAcceptedTermsAndConditions", true)
        }?.saveInBackground { e ->
            if (e == null) {
                Timber.d("Update Terms And Conditions Success")
                trySend(Response.Success(Unit))
            } else {
                Timber.d("Update Terms And Conditions Failed:${e.message}")
                trySend(Response.Error(e.message))
            }
        } ?: trySend(Response.Error("User is null"))
        awaitClose {
            Timber.d("updateUserTermsAndConditions callbackFlow is closed")
        }
    }

    override suspend fun updateUserData(
        userName: String?,
        userTag: String?,
        profileBio: String?
    ): Flow<Response<String>> = callbackFlow {
        trySend(Response.Loading)

        // If all three inputs are null or empty, a generic error is sent and nothing is queried or
        // saved.
        if (userName.isNullOrEmpty() && userTag.isNullOrEmpty() && profileBio.isNullOrEmpty()) trySend(
            Response.Error(resourceDelegate.getString(R.string.generic_toast_error))
        ) else currentUserHandler.getCurrentUser().run {
            // A user tag already taken by another account is rejected
            if (!userTag?.trim().isNullOrEmpty()) {
                // The query does not exclude the current account, so any match, including the
                // user's own stored tag, gives the tag error. This check runs before the null-user
                // check.
                val query = ParseUser.getQuery().whereEqualTo(
                    "usertag",
                    userTag?.run {
                        this.removeWhiteSpaces().lowercase(Locale.getDefault())
                    }
                )
                // This lookup is outside the try below, so its failures are not turned into
                // Response.Error.
                val list = query.findInBackground().suspendGet(ioDispatcher)
                if (list.size > 0) {
                    trySend(Response.Error(resourceDelegate.getString(R.string.edit_profile_usertag_error)))
                    // Leaves run without saving. The flow stays open until the collector cancels.
                    return@run
                }
            }
            if (this == null) {
                trySend(Response.Error("User is null"))
                return@run
            }
            try {
                this?.apply {
                    // Only non-empty inputs are written. Nickname and tag have whitespace removed,
                    // and the bio is only trimmed.
                    if (!userName.isNullOrEmpty()) put("nickname", userName.removeWhiteSpaces())
                    if (!userTag.isNullOrEmpty()) put(
                        "usertag",
                        userTag.removeWhiteSpaces().lowercase(Locale.getDefault())
                    )
                    if (!profileBio.isNullOrEmpty()) put("authorBio", profileBio.trim())
                }?.saveInBackground()?.suspendRun()
                // Runs only after the awaited save succeeds, so the local row matches the saved
                // values.
                onUpdateLocalUser()
                Timber.d("updateUserData Success")
                trySend(Response.Success(resourceDelegate.getString(R.string.generic_toast_success)))
            } catch (e: Exception) {
                Timber.d("updateUserData Failed:${e.message}")
                trySend(Response.Error(e.message))
            }
        }
        awaitClose {
            Timber.d("updateUserData callbackFlow is closed")
        }
    }

}
