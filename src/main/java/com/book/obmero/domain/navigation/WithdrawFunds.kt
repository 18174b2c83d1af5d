/*
 * Singleton screen with no arguments; createFragment builds a new WithdrawFundsFragment on every
 * call.
 */
package com.book.obmero.domain.navigation

import androidx.fragment.app.Fragment
import com.book.obmero.presentation.withdrawfunds.WithdrawFundsFragment

object WithdrawFunds : Screen() {
    override fun createFragment(): Fragment {
        return WithdrawFundsFragment.newInstance()
    }
}
