/*
 * Reports whether the email is verified by suspending on IsEmailVerifiedRepository and returning
 * its Boolean unchanged; callers use it as a function through invoke.
 */
package com.book.obmero.domain

import com.book.obmero.user.IsEmailVerifiedRepository

import javax.inject.Inject

class IsEmailVerifiedUseCase @Inject constructor(
    private val isEmailVerifiedRepository: IsEmailVerifiedRepository,
) {

    suspend operator fun invoke(): Boolean =
        isEmailVerifiedRepository.isEmailVerified()

}
