/*
 * Singleton screen without arguments that builds a fresh RegisterOneFragment each time it is
 * navigated to.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.Fragment
import com.book.obmero.presentation.onboarding.register.RegisterOneFragment

object RegisterOne : Screen() {
    override fun createFragment(): Fragment {
        return RegisterOneFragment.newInstance()
    }
}
