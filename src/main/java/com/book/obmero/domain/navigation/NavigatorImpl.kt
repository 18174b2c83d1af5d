/*
 * Carries out navigation commands on an activity's fragment manager. handleNavigation maps each
 * Command to a fragment add, a replace, a back-stack pop or a snackbar. Add and replace build the
 * fragment from the Screen, use the screen key both as the fragment tag and as the back-stack
 * entry name, and commit allowing state loss. Every call chains on a nullable activity, so a null
 * activity does nothing, except when adding a DashBoard.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.book.obmero.R
import com.book.obmero.presentation.main.MainActivity
import com.book.obmero.util.hideKeyboard
import com.book.obmero.util.setAnimations
import com.book.obmero.util.showSnackBar
import javax.inject.Inject

class NavigatorImpl @Inject constructor() : Navigator{

    override fun handleNavigation(command: Command, activity: FragmentActivity?) {
        when (command) {
            is Command.AddFragment -> addFragment(command.screen, command.clearBackStack, activity)
            is Command.ReplaceFragment -> replaceFragment(command.screen, activity)
            is Command.Back -> navigateBack(activity)
            is Command.ShowToast -> activity?.showSnackBar(command.message)
        }
    }

    override fun addFragment(
        screen: Screen,
        clearBackStack: Boolean,
        activity: FragmentActivity?
    ) {

        // The dashboard lives in the main container and resets the bottom bar to "home"
        val fragmentContainer = if (screen is DashBoard) {
            // A DashBoard screen requires a MainActivity; a null or other activity makes this cast
            // throw.
            val mainActivity = (activity as MainActivity)
            val bottomNav = mainActivity.bottomNavBar()
            bottomNav.menu.findItem(R.id.home).isChecked = true
            R.id.main_fragment_container
        } else R.id.main_secondary_fragment_container


        // The pops are queued before the add below is committed, so the new fragment survives the
        // clear and becomes the only entry.
        if (clearBackStack)
            clearBackStack(activity)

        val fragment = screen.createFragment()
        activity?.supportFragmentManager?.beginTransaction()
            ?.setAnimations()
            ?.add(fragmentContainer, fragment, screen.key)
            ?.addToBackStack(screen.key)
            ?.commitAllowingStateLoss()

    }

    override fun replaceFragment(screen: Screen, activity: FragmentActivity?) {
        // Unlike addFragment, this always targets the secondary container, removing what it holds
        // before adding the new fragment.
        val fragment = screen.createFragment()
        activity?.supportFragmentManager?.beginTransaction()
            ?.setAnimations()
            ?.replace(R.id.main_secondary_fragment_container, fragment, screen.key)
            ?.addToBackStack(screen.key)
            ?.commitAllowingStateLoss()
    }

    override fun navigateBack(activity: FragmentActivity?) {
        activity?.supportFragmentManager?.popBackStack()
        activity?.hideKeyboard()
    }

    override fun clearBackStack(activity: FragmentActivity?) {
        activity?.supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
