/*
 * Login screen that builds a fresh LoginFragment each time it is created.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.Fragment
import com.book.obmero.presentation.login.LoginFragment

object Login : Screen() {
    override fun createFragment(): Fragment {
        return LoginFragment.newInstance()
    }
}
