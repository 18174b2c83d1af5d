/*
 * Singleton screen with no arguments that creates a new NetworkStateFragment each time it is
 * shown.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.Fragment
import com.book.obmero.presentation.network.NetworkStateFragment

object NetworkState : Screen() {
    override fun createFragment(): Fragment {
        return NetworkStateFragment.newInstance()
    }
}
