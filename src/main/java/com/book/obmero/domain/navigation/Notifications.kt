/*
 * Singleton screen with no arguments; each createFragment call returns a new
 * NotificationsFragment.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.Fragment
import com.book.obmero.presentation.notifications.NotificationsFragment

object Notifications : Screen() {
    override fun createFragment(): Fragment {
        return NotificationsFragment.newInstance()
    }
}
