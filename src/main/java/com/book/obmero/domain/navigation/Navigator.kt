/*
 * Contract for moving between screens: handleNavigation turns a Command into an add, replace or
 * back operation, and each operation acts on the fragments of the given, possibly null, activity.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.FragmentActivity

interface Navigator {
    fun handleNavigation(command: Command, activity: FragmentActivity?)
    fun addFragment(screen: Screen, clearBackStack: Boolean = false, activity: FragmentActivity?)
    fun replaceFragment(screen: Screen, activity: FragmentActivity?)
    fun navigateBack(activity: FragmentActivity?)
    fun clearBackStack(activity: FragmentActivity?)
}
