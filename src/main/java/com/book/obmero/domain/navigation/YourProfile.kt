/*
 * Singleton screen with no arguments that returns a fresh YourProfileFragment from each
 * createFragment call.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.Fragment
import com.book.obmero.presentation.yourprofile.YourProfileFragment

object YourProfile : Screen() {
    override fun createFragment(): Fragment {
        return YourProfileFragment.newInstance()
    }
}
