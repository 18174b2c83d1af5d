/*
 * Backs each follow operation with a Parse Cloud function call that runs on the injected
 * ioDispatcher, since ParseCloud.callFunction blocks the calling thread. Each method first reads
 * the current user from currentUserHandler and passes that user's objectId as a parameter. With no
 * current user, no cloud call is made: lists come back empty and counts come back as zero.
 * onFollowUser differs from the read methods: it picks follow or unfollow from the user's stored
 * "following" list, then asks userRepository to refresh the local user and returns it.
 */
package com.book.obmero.followers

import com.book.obmero.user.UserRepository
import com.book.obmero.util.parse.CurrentUserHandler
import com.com.obmero.database.user.User
import com.parse.ParseCloud
import com.obmero.data.model.models.FollowUser
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FollowUserRepositoryImpl @Inject constructor(
    private val userRepository: UserRepository,
    private val currentUserHandler: CurrentUserHandler,
    private val ioDispatcher: CoroutineDispatcher,
) : FollowUserRepository {

    /**
     * Cloud function names and parameter keys sent to the server; they must match what the server
     * expects.
     */
    companion object {
        private const val FOLLOW_USER = "followUser"
        private const val UNFOLLOW_USER = "unfollowUser"
        private const val GET_FOLLOWERS = "getFollowers"
        private const val USER_FOLLOWERS_COUNT = "countFollowers"
        private const val GET_FOLLOWING = "getFollowing"
        private const val USER_FOLLOWING_COUNT = "countFollowing"

        private const val USER_ID = "userId"
        private const val CURRENT_USER_ID = "currentUserId"
        private const val OBJECT_ID = "objectId"

    }

    /**
     * Returns the local user even when there is no current user; in that case nothing is sent or
     * refreshed.
     */
    override suspend fun onFollowUser(followUserId: String): User? {
        return withContext(ioDispatcher) {
            currentUserHandler.getCurrentUser()?.let {
                val currentUserObjectId = it.objectId
                val following = it.getList<String>("following").orEmpty()

                // Follows the user if not followed yet, otherwise unfollows
                val cloudFunctionsName = when (following.contains(followUserId)) {
                    // With following = ["a", "b"], followUserId "c" gives followUser and "b" gives
                    // unfollowUser.
                    false -> FOLLOW_USER
                    else -> UNFOLLOW_USER
                }

                // The !! throws if the current user has no objectId yet.
                val cloudFunctionsParams = hashMapOf(
                    CURRENT_USER_ID to currentUserObjectId!!,
                    OBJECT_ID to followUserId
                )

                // The cloud result is discarded, and any exception from the call propagates to the
                // caller.
                ParseCloud.callFunction<Any>(cloudFunctionsName, cloudFunctionsParams)

                // Must come before getLocalUser below, so that the returned user already reflects
                // the toggled "following" list.
                userRepository.onUpdateLocalUser()
            }

            return@withContext userRepository.getLocalUser()
        }
    }

    override suspend fun geUserFollowers(): List<FollowUser> {
        return withContext(ioDispatcher) {
            currentUserHandler.getCurrentUser()?.let {
                val currentUserObjectId = it.objectId

                val cloudFunctionsParams: MutableMap<String, String> = hashMapOf(
                    USER_ID to currentUserObjectId!!
                )

                // The result is cast to List<FollowUser> without checking the element types.
                return@withContext ParseCloud.callFunction<List<FollowUser>>(
                    GET_FOLLOWERS,
                    cloudFunctionsParams
                )
            }

            return@withContext emptyList()
        }
    }

    override suspend fun geUserFollowersCount(): Int {
        return withContext(ioDispatcher) {
            currentUserHandler.getCurrentUser()?.let {
                val currentUserObjectId = it.objectId

                val cloudFunctionsParams: MutableMap<String, String> = hashMapOf(
                    USER_ID to currentUserObjectId!!
                )

                // Reading the result as Number accepts any numeric type, and toInt truncates it,
                // so 3.0 becomes 3.
                return@withContext ParseCloud.callFunction<Number>(
                    USER_FOLLOWERS_COUNT,
                    cloudFunctionsParams
                ).toInt()
            }

            return@withContext 0
        }
    }

    override suspend fun getUserFollowing(): List<FollowUser> {
        return withContext(ioDispatcher) {
            currentUserHandler.getCurrentUser()?.let {
                val currentUserObjectId = it.objectId

                val cloudFunctionsParams: MutableMap<String, String> = hashMapOf(
                    USER_ID to currentUserObjectId!!
                )

                return@withContext ParseCloud.callFunction<List<FollowUser>>(
                    GET_FOLLOWING,
                    cloudFunctionsParams
                )
            }

            return@withContext emptyList()
        }
    }

    /**
     * Works like geUserFollowersCount but calls countFollowing, returning zero when there is no
     * current user.
     */
    override suspend fun getUserFollowingCount(): Int {
        return withContext(ioDispatcher) {
            currentUserHandler.getCurrentUser()?.let {
                val currentUserObjectId = it.objectId

                val cloudFunctionsParams: MutableMap<String, String> = hashMapOf(
                    USER_ID to currentUserObjectId!!
                )

                return@withContext ParseCloud.callFunction<Number>(
                    USER_FOLLOWING_COUNT,
                    cloudFunctionsParams
                ).toInt()
            }

            return@withContext 0
        }
    }
}
