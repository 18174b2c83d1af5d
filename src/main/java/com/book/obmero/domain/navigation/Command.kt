/*
 * Navigation actions: replace or add a Screen's fragment, with an optional back-stack clear on
 * add, show a toast, or go back.
 */
package com.book.obmero.domain.navigation

sealed class Command {
    data class ReplaceFragment(val screen: Screen) : Command()
    data class AddFragment(
        val screen: Screen,
        val clearBackStack: Boolean = false
    ) : Command()

    data class ShowToast(val message: String) : Command()

    object Back : Command()

}
