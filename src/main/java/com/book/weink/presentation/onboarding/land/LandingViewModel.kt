package com.book.weink.presentation.onboarding.land

import com.book.weink.domain.navigation.Login
import com.book.weink.domain.navigation.RegisterOne
import com.book.weink.presentation.base.BaseViewModel
import javax.inject.Inject

class LandingViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Joining starts registration at its first step.
     */
    fun onJoin() {
        navigateTo(RegisterOne)
    }

    /**
     * Existing users go straight to the login screen.
     */
    fun onLogin() {
        navigateTo(Login)
    }
}
