/*
 * Holds the entered first name and moves to genre selection, carrying a copy of the user with that
 * name as nickname, or raises the error flag.
 */
package com.book.obmero.presentation.onboarding.kyc

import androidx.lifecycle.MutableLiveData
import com.book.obmero.domain.navigation.OnBoardingGenres
import com.book.obmero.presentation.base.BaseViewModel
import com.book.obmero.util.isValidName
import com.com.obmero.database.user.User
import javax.inject.Inject

class KycViewModel @Inject constructor() : BaseViewModel() {

    // region Fields
    private var userDto: User? = null
    val firstName = MutableLiveData<String>()
    var error = MutableLiveData<Boolean>()
    // endregion

    fun setData(userDto: User?) {
        this.userDto = userDto
    }

    fun onNext() {
        // Both a null name and one rejected by isValidName set the error flag instead of
        // navigating.
        if (firstName.value != null && isValidName(firstName.value)) {
            navigateTo(OnBoardingGenres(userDto?.copy(nickname = firstName.value)))
        } else {
            error.postValue(true)
        }
    }

    fun onSkipForNow() {
        // Skipping does no validation, so the nickname may be null; a null user stays null.
        navigateTo(OnBoardingGenres(userDto?.copy(nickname = firstName.value)))
    }
}
