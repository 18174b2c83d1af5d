/*
 * Singleton Screen that creates its fragment through EditUserProfileFragment.newInstance, which
 * takes no arguments.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.Fragment

import com.book.obmero.presentation.profile.EditUserProfileFragment

object EditProfile : Screen() {
    override fun createFragment(): Fragment = EditUserProfileFragment.newInstance()
}
