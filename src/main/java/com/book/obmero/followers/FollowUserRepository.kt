/*
 * Declares suspend operations to toggle following a user and to read the current user's followers
 * and following, as lists or counts.
 */
package com.book.obmero.followers

import com.com.obmero.database.user.User
import com.obmero.data.model.models.FollowUser

interface FollowUserRepository {

    suspend fun onFollowUser(followUserId: String): User?

    suspend fun geUserFollowers(): List<FollowUser>

    suspend fun geUserFollowersCount(): Int

    suspend fun getUserFollowing(): List<FollowUser>

    suspend fun getUserFollowingCount(): Int
}
