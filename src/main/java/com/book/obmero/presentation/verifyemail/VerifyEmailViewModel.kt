/*
 * Drives the email-verification screen by publishing a status flow for the view to observe, and
 * handles back navigation and resend requests. A resend sets the status to Loading, then re-saves
 * the current user from CurrentUserHandler. It ends in Success with the user's email, or in Error.
 * After a success, further resends for twenty seconds only report EmailSent.
 */
package com.book.obmero.presentation.verifyemail

import com.book.obmero.presentation.base.BaseViewModel
import com.book.obmero.util.parse.CurrentUserHandler
import com.book.obmero.util.suspendRun
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

/**
 * Length in milliseconds of the window after a successful send during which repeat requests are
 * not sent again.
 */
private const val DELAY_20_SEC = 20000L

@HiltViewModel
class VerifyEmailViewModel @Inject constructor(
    private val currentUserHandler: CurrentUserHandler
) : BaseViewModel() {

    /**
     * Throttle flag, set to true only after a successful save and cleared again when the window
     * ends.
     */
    private var emailVerificationSent = false

    private val _status =
        MutableStateFlow<EmailVerificationsStatus>(
            EmailVerificationsStatus.None
        )

    val status: StateFlow<EmailVerificationsStatus> = _status

    init {
        Timer().schedule(object : TimerTask() {
            override fun run() {
                emailVerificationSent = false
            }
        }, DELAY_20_SEC)
    }

    fun onBackPress() {
        navigateBack()
    }

    fun resendVerificationEmail() {
        runCoroutine {
            // Inside the window, a tap only reports EmailSent and makes no network call.
            if (emailVerificationSent) {
                _status.value = EmailVerificationsStatus.EmailSent
            } else {
                _status.value = EmailVerificationsStatus.Loading
                val user = currentUserHandler.getCurrentUser()
                collectFlow(
                    flow {
                        delay(500)
                        // The flow emits exactly one Boolean. It emits false when no user is
                        // signed in or the save throws, and true once the save finishes.
                        if (user == null) emit(false)
                        else {
                            try {
                                // Will set emailVerified to false and send an email verification link to user.
                                user.email = user.email
                                user.saveInBackground().suspendRun()
                                emit(true)
                            } catch (_: Exception) {
                                emit(false)
                            }
                        }
                    }
                ) { success ->
                    if (success) {
                        emailVerificationSent = true
                        runCoroutine {
                            // Example: a send at 0 s followed by a tap at 19 s gives EmailSent,
                            // while a tap at 21 s sends again.
                            delay(DELAY_20_SEC)
                            emailVerificationSent = false
                        }
                        _status.value =
                            EmailVerificationsStatus.Success(
                                userEmail = user?.email ?: ""
                            )
                    } else _status.value = EmailVerificationsStatus.Error
                }
            }
        }
    }
}
