/*
 * Screen that builds a KycFragment, passing along the possibly null user it was created with.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.Fragment
import com.book.obmero.presentation.onboarding.kyc.KycFragment
import com.com.obmero.database.user.User

data class Kyc(val userDto: User?): Screen() {
    override fun createFragment(): Fragment {
        return KycFragment.newInstance(userDto)
    }
}
