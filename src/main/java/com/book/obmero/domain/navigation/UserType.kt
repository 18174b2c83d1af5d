/*
 * Screen that builds a UserTypeFragment for its possibly null user, creating a new fragment per
 * call.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.Fragment
import com.book.obmero.presentation.onboarding.usertype.UserTypeFragment
import com.com.obmero.database.user.User

data class UserType(val userDto: User?): Screen() {
    override fun createFragment(): Fragment {
        return UserTypeFragment.newInstance(userDto)
    }
}
