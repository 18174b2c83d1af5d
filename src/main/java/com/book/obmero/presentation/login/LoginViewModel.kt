/*
 * Turns login-screen events into updates of one LoginUiState flow and into snack bars and
 * navigation. handleEvent stores typed email and password in that state; a login click checks
 * them, then runs the login use case on the IO dispatcher, mirroring its Loading and Error results
 * in isLoading and, on success, refreshing the bean count before navigating to the dashboard. A
 * reset event sends the stored email to the user repository and sets isPasswordResetting while the
 * request runs. Failures show the server's text, or a generic message when there is none.
 */
package com.book.obmero.presentation.login

import com.book.obmero.R
import com.book.obmero.beans.BeansRepository
import com.book.obmero.domain.LogInUseCase
import com.book.obmero.domain.navigation.DashBoard
import com.book.obmero.presentation.base.BaseViewModel
import com.book.obmero.user.UserRepository
import com.book.obmero.util.ResourceDelegate
import com.book.obmero.util.isValidPassword
import com.obmero.data.model.models.PasswordReset
import com.obmero.data.model.models.Response
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

class LoginViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val resourceDelegate: ResourceDelegate,
    private val ioDispatcher: CoroutineDispatcher,
    private val beansRepository: BeansRepository,
    private val loginUseCase: LogInUseCase
) : BaseViewModel() {


    /**
     * Every write goes through update with copy, so each change replaces the whole state in one
     * step.
     */
    private val _uiState = MutableStateFlow(LoginUiState())
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    private fun onLogin() {
        when {
            // Order matters: with both fields empty only the email message appears, and the
            // password is checked only once an email exists.
            uiState.value.email.isNullOrEmpty() -> showSnackBar(
                resourceDelegate.getString(R.string.login_email_error_toast)
            )

            !isValidPassword(uiState.value.password) -> showSnackBar(
                resourceDelegate.getString(R.string.login_password_error_toast)
            )

            // Reached only when both checks above pass, so login starts only with an email present
            // and a password that isValidPassword accepts.
            isValidPassword(uiState.value.password) && !uiState.value.email.isNullOrEmpty() -> onParseLogin()
        }
    }

    private fun onParseLogin() {
        runCoroutine {
            // Values are read when the coroutine starts; the email is lowercased and trimmed, the
            // password only trimmed, and a null ends the attempt without any message.
            val password = uiState.value.password?.trim() ?: return@runCoroutine
            val email = uiState.value.email?.lowercase()?.trim() ?: return@runCoroutine
            collectFlow(
                loginUseCase.logIn(
                    email,
                    password
                ).flowOn(
                    ioDispatcher
                )
            ) {
                when (it) {
                    is Response.Error -> {
                        // Clearing isLoading here lets the user retry; the Success branch leaves
                        // it set because the screen is left.
                        _uiState.update { state -> state.copy(isLoading = false) }
                        showError(it.error)
                    }

                    is Response.Loading -> _uiState.update { state -> state.copy(isLoading = true) }

                    is Response.Success -> {
                        // Refresh the bean count before leaving the login screen
                        beansRepository.fetchBeanCount()
                        navigateTo(DashBoard, true)
                    }
                }
            }
        }
    }

    /**
     * A null error falls back to the generic string so the user always sees some message.
     */
    private fun showError(error: String?) {
        if (error != null) {
            showSnackBar(error)
        } else showSnackBar(resourceDelegate.getString(R.string.generic_toast_error))
    }

    private fun resetPassword() {
        if (uiState.value.email.isNullOrEmpty()) {
            showSnackBar(resourceDelegate.getString(R.string.login_email_error_toast))
        } else
            runCoroutine {
                // The email is read again inside the coroutine, so the value current at that
                // moment is what gets sent.
                collectFlow(
                    userRepository.passwordRecover(uiState.value.email ?: "").flowOn(ioDispatcher)
                        .catch {
                            _uiState.update { state -> state.copy(isPasswordResetting = false) }
                            showSnackBar(resourceDelegate.getString(R.string.generic_toast_error))
                        }
                ) {
                    when (it) {
                        PasswordReset.Failed -> {
                            _uiState.update { state -> state.copy(isPasswordResetting = false) }
                            showSnackBar(resourceDelegate.getString(R.string.generic_toast_error))
                        }

                        PasswordReset.Loading -> {
                            _uiState.update { state -> state.copy(isPasswordResetting = true) }
                        }

                        PasswordReset.Success -> {
                            showSnackBar(resourceDelegate.getString(R.string.password_reset_success))
                            _uiState.update { state -> state.copy(isPasswordResetting = false) }

                        }
                    }
                }
            }
    }

    /**
     * Single entry point for the UI; field edits only store text, and validation happens on click.
     */
    fun handleEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.EmailUpdate -> _uiState.update { it.copy(email = event.email) }
            LoginEvent.LoginClick -> onLogin()
            LoginEvent.PasswordReset -> resetPassword()
            is LoginEvent.PasswordUpdate -> _uiState.update { it.copy(password = event.password) }
        }
    }
}
