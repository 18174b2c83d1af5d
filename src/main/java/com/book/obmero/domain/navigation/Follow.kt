/*
 * Screen that carries nullable followers and following lists of Strings and passes them, in that
 * order, to FollowFragment.newInstance.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.Fragment

import com.book.obmero.presentation.follow.FollowFragment

data class Follow(
    val followers: List<String>?,
    val following: List<String>?
) : Screen() {
    override fun createFragment(): Fragment = FollowFragment.newInstance(followers, following)
}
