/*
 * Screen passing its possibly null user on to RegisterTwoFragment, which is built anew on each
 * call.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.Fragment
import com.book.obmero.presentation.onboarding.register.RegisterTwoFragment
import com.com.obmero.database.user.User

data class RegisterTwo(val userDto: User?) : Screen() {
    override fun createFragment(): Fragment {
        return RegisterTwoFragment.newInstance(userDto)
    }
}
