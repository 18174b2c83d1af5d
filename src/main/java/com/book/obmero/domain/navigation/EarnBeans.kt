/*
 * Singleton Screen that creates its fragment through EarnBeansFragment.newInstance, which takes no
 * arguments.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.Fragment

import com.book.obmero.presentation.earnbeans.EarnBeansFragment

object EarnBeans : Screen() {
    override fun createFragment(): Fragment = EarnBeansFragment.newInstance()
}
