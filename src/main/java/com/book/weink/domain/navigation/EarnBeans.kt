package com.book.weink.domain.navigation

import androidx.fragment.app.Fragment

import com.book.weink.presentation.earnbeans.EarnBeansFragment

object EarnBeans : Screen() {
    /**
     * Argument-free screen, so a single object instance covers all uses.
     */
    override fun createFragment(): Fragment = EarnBeansFragment.newInstance()
}
