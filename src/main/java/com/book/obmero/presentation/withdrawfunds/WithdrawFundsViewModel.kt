/*
 * Backs a withdraw-funds screen by mirroring the locally stored bean count into Compose state and
 * sending withdrawal requests. On creation it collects the local bean flow on the injected IO
 * dispatcher. A request passes local checks, then collects the repository's withdrawal flow. A
 * success result triggers a bean count refresh, and failures surface as snackbars.
 */
package com.book.obmero.presentation.withdrawfunds

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.book.obmero.R
import com.book.obmero.beans.BeansRepository
import com.book.obmero.presentation.base.BaseViewModel
import com.book.obmero.util.ResourceDelegate
import com.book.obmero.util.isValidEmail
import com.obmero.data.model.models.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class WithdrawFundsViewModel @Inject constructor(
    private val beansRepository: BeansRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val resourceDelegate: ResourceDelegate,
) : BaseViewModel() {

    var beansCount by mutableStateOf("")

    init {
        runCoroutine {
            collectFlow(
                beansRepository.getLocalBeans()
                    .flowOn(ioDispatcher).catch {
                        showSnackBar(resourceDelegate.getString(R.string.generic_toast_error))
                    },
                {
                    // A missing record or count gives an empty string, so nothing is shown; a
                    // count of 12 becomes "12".
                    beansCount = it?.beanCount?.toString() ?: ""
                }
            )
        }
    }

    fun onRequestWithdrawal(amount: String, email: String) {
        val validEmail = email.trim()
        // The email is checked before the amount, so when both are bad only the email error
        // appears.
        if (!validEmail.isValidEmail()) {
            showSnackBar(resourceDelegate.getString(R.string.withdraw_funds_email_error))
        } else if (amount.isEmpty()) {
            showSnackBar(resourceDelegate.getString(R.string.withdraw_funds_amount_error))
        } else {
            // The trimmed email, not the raw input, is what gets sent.
            runCoroutine {
                collectFlow(
                    beansRepository.withdrawFunds(amount, validEmail)
                        .flowOn(ioDispatcher).catch {
                            showSnackBar(resourceDelegate.getString(R.string.generic_toast_error))
                        },
                    {
                        // Results other than success or error are ignored, as are errors with a
                        // null message.
                        when (it) {
                            is ApiResult.ApiSuccess -> updateBeansCount()
                            is ApiResult.Error -> it.message?.let { it1 -> showSnackBar(it1) }
                            else -> {}
                        }
                    }
                )
            }
        }
    }

    private suspend fun updateBeansCount() {
        // The success snackbar depends on the refresh returning non-null; a null refresh shows
        // nothing at all.
        beansRepository.fetchBeanCount()?.let {
            showSnackBar(resourceDelegate.getString(R.string.withdraw_funds_success))
        }
    }

    fun onBackPressed() {
        navigateBack()
    }
}
