/*
 * Singleton screen with no arguments whose createFragment returns a new VerifyEmailFragment every
 * time it runs.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.Fragment
import com.book.obmero.presentation.verifyemail.VerifyEmailFragment

object VerifyEmail : Screen() {
    override fun createFragment(): Fragment {
        return VerifyEmailFragment.newInstance()
    }
}
