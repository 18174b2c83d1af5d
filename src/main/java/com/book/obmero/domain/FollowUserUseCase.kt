/*
 * Passes a user id to FollowUserRepository to follow that user, and returns the User or null that
 * the repository gives back.
 */
package com.book.obmero.domain

import com.book.obmero.followers.FollowUserRepository
import com.com.obmero.database.user.User

import javax.inject.Inject

class FollowUserUseCase @Inject constructor(
    private val followUserRepository: FollowUserRepository
) {
    suspend fun onFollowUser(followUserId: String): User? =
        followUserRepository.onFollowUser(followUserId)

}
