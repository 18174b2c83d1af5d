/*
 * Maps the landing screen's two actions onto navigation: onJoin requests RegisterOne and onLogin
 * requests Login, both through the inherited navigateTo.
 */
package com.book.obmero.presentation.onboarding.land

import com.book.obmero.domain.navigation.Login
import com.book.obmero.domain.navigation.RegisterOne
import com.book.obmero.presentation.base.BaseViewModel
import javax.inject.Inject

class LandingViewModel @Inject constructor() : BaseViewModel() {

    fun onJoin() {
        navigateTo(RegisterOne)
    }

    fun onLogin() {
        navigateTo(Login)
    }
}
