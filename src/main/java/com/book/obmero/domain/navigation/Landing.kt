/*
 * Singleton screen with no arguments that builds a new LandingFragment on each createFragment
 * call.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.Fragment
import com.book.obmero.presentation.onboarding.land.LandingFragment

object Landing : Screen() {
    override fun createFragment(): Fragment {
        return LandingFragment.newInstance()
    }
}
