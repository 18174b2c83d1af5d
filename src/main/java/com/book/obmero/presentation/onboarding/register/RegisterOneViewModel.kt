/*
 * Backs the first registration screen: on each "join" tap it checks the email, then the password,
 * then the terms checkbox, and reports the first failure by posting a shake flag and showing a
 * snackbar. When all three pass, it runs the sign-up use case as a flow and handles each emitted
 * response. Loading swaps the button label for a spinner, an error restores the label and shows a
 * message, and success saves the returned user and moves to the second registration step. The
 * checkbox state reaches the view model through its checked-change listener.
 */
package com.book.obmero.presentation.onboarding.register

import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import com.book.obmero.R
import com.book.obmero.beans.BeansRepository
import com.book.obmero.domain.SignUpUseCase
import com.book.obmero.domain.navigation.RegisterTwo
import com.book.obmero.presentation.base.BaseViewModel
import com.book.obmero.user.UserRepository
import com.book.obmero.util.ResourceDelegate
import com.book.obmero.util.isValidEmail
import com.book.obmero.util.isValidPassword
import com.obmero.data.model.models.Response
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

class RegisterOneViewModel @Inject constructor(
    private val resourceDelegate: ResourceDelegate,
    private val userRepository: UserRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val beansRepository: BeansRepository,
    private val signUpUseCase: SignUpUseCase
) : BaseViewModel(), CompoundButton.OnCheckedChangeListener {

    /**
     * Written only by onCheckedChanged, so it stays null until the box is first toggled, and
     * onJoinNow treats null the same as unchecked.
     */
    private val checked = MutableLiveData<Boolean?>()
    val email = MutableLiveData<String?>()
    val password = MutableLiveData<String?>()
    var emailShake = MutableLiveData<Boolean?>()
    var passwordShake = MutableLiveData<Boolean?>()
    var termsBox = MutableLiveData<Boolean?>()
    val loading = MutableLiveData<Boolean?>()
    /**
     * Starts with the join label, is cleared to "" while a request is loading and is reset to the
     * label on error.
     */
    val buttonText = MutableLiveData(resourceDelegate.getString(R.string.register_one_join_now))

    fun onBackPress() {
        navigateBack()
    }

    /**
     * The branches stop at the first failing check, so a tap with a bad email and no terms only
     * shakes the email field.
     */
    fun onJoinNow() {
        if (email.value == null || !email.value.isValidEmail()) {
            emailShake.postValue(true)
            showSnackBar(resourceDelegate.getString(R.string.register_one_email_error_toast))
        } else if (password.value == null || !isValidPassword(password.value)) {
            passwordShake.postValue(true)
            showSnackBar(resourceDelegate.getString(R.string.register_one_password_error_toast))
        } else if (checked.value == null || checked.value == false) {
            termsBox.postValue(true)
            showSnackBar(resourceDelegate.getString(R.string.register_one_accept_terms_error_toast))
        } else {
            if (email.value != null && password.value != null && checked.value == true) {
                signUp()
            }
        }
    }

    private fun signUp() {
        runCoroutine(ioDispatcher) {
            val termsCondition = checked.value!!
            collectFlow(
                signUpUseCase.onSignUp(
                    email.value!!.lowercase(Locale.ROOT).trim(),
                    password.value!!.trim(),
                    termsCondition
                ).flowOn(
                    ioDispatcher
                )
            ) { response ->
                when (response) {
                    is Response.Success -> {
                        // Move to next page
                        beansRepository.fetchBeanCount()
                        // The user is saved only when the response carries data, but the next line
                        // still navigates when data is null.
                        response.data?.let { userRepository.saveUser(userDto = it) }
                        navigateTo(RegisterTwo(userDto = response.data), true)
                    }

                    is Response.Error -> {
                        loading.value = false
                        buttonText.postValue(resourceDelegate.getString(R.string.register_one_join_now))
                        showError(response.error)
                    }

                    is Response.Loading -> {
                        // Clearing the text leaves room for the loading indicator on the button.
                        buttonText.postValue("")
                        loading.value = true
                    }
                }
            }
        }
    }

    /**
     * A null error message falls back to the generic error string, so a snackbar is shown either
     * way.
     */
    private fun showError(error: String?) {
        if (error != null) showSnackBar(error)
        else showSnackBar(resourceDelegate.getString(R.string.generic_toast_error))
    }

    /**
     * Keeps only the latest state, which onJoinNow reads at tap time.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        checked.value = isChecked
    }

}
