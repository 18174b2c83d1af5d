package com.book.weink.domain

import com.book.weink.user.IsEmailVerifiedRepository

import javax.inject.Inject

class IsEmailVerifiedUseCase @Inject constructor(
    private val isEmailVerifiedRepository: IsEmailVerifiedRepository,
) {

    /**
     * Asks the repository on every call; nothing is cached in this class.
     */
    suspend operator fun invoke(): Boolean =
        isEmailVerifiedRepository.isEmailVerified()

}
