package com.book.weink.domain

import com.book.weink.followers.FollowUserRepository
import com.com.obmero.database.user.User

import javax.inject.Inject

class FollowUserUseCase @Inject constructor(
    private val followUserRepository: FollowUserRepository
) {
    /**
     * Returns the User the repository gives back after following followUserId.
     */
    suspend fun onFollowUser(followUserId: String): User =
        followUserRepository.onFollowUser(followUserId)

}
