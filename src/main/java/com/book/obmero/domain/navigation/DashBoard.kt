/*
 * Singleton Screen that creates its fragment through DashBoardFragment.newInstance, which takes no
 * arguments.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.Fragment

import com.book.obmero.presentation.dashboard.DashBoardFragment

object DashBoard : Screen() {
    override fun createFragment(): Fragment = DashBoardFragment.newInstance()
}
