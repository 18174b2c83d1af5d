/*
 * Reads the subscription flag from SharedPreferencesManager under the key IS_SUBSCRIPTION_ACTIVE,
 * passing false as the value argument; the call is synchronous and does not suspend.
 */
package com.book.obmero.domain

import com.book.obmero.util.preferences.SharedPreferencesManager

import javax.inject.Inject

class IsUserSubscribedUseCase @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager
) {

    operator fun invoke(): Boolean = sharedPreferencesManager.getBoolean(
        key = "IS_SUBSCRIPTION_ACTIVE",
        value = false
    )

}
