/*
 * Drives an onboarding screen where the user picks a reading frequency from a group of text views
 * and saves it on the user record. The view calls setData and setListOfText first; each click then
 * stores the tapped view's text and highlights only that view. onNext copies the user with the
 * chosen frequency and sends it through updateParseUser, mapping each response onto loading,
 * readAction and navigation to DashBoard.
 */
package com.book.obmero.presentation.onboarding.frequency

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import com.book.obmero.R
import com.book.obmero.beans.BeansRepository
import com.book.obmero.domain.navigation.DashBoard
import com.book.obmero.presentation.base.BaseViewModel
import com.book.obmero.user.UserRepository
import com.book.obmero.util.ResourceDelegate
import com.com.obmero.database.user.User
import com.obmero.data.model.models.Response
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber
import javax.inject.Inject

class OnBoardingFrequencyViewModel @Inject constructor(
    private val resDelegate: ResourceDelegate,
    private val userRepository: UserRepository,
    private val beansRepository: BeansRepository,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel(), View.OnClickListener {
    /**
     * Stays null until setData; signUp then shows the generic error instead of saving.
     */
    private var userDto: User? = null

    /**
     * Empty until setListOfText, in which case a click changes no backgrounds.
     */
    private var listOfTv : List<AppCompatTextView> = mutableListOf()

    private var frequency:MutableLiveData<String> = MutableLiveData()

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Label of the next button; blanked while loading and restored on error.
     */
    val readAction: MutableLiveData<String> =
        MutableLiveData(resDelegate.getString(R.string.frequency_next_button_text))

    init {
        runCoroutine {
            beansRepository.invokeBeansCount()
        }
    }

    fun setData(user: User?) {
        userDto = user
        Timber.d("FrequencyReadingViewModel User:{$user}")
    }

    fun onSkipForNow() {
        navigateTo(DashBoard, true)
    }

    fun setListOfText(list: List<AppCompatTextView>) {
        listOfTv = list
    }


    fun onNext() {
        // Stays null until a text view is clicked, so the user must pick an option first.
        if (frequency.value != null) {
            signUp()
        } else showSnackBar(resDelegate.getString(R.string.frequency_toast_error))
    }

    private fun signUp() {
        runCoroutine {
            // copy replaces only readingFrequency and keeps the user's other fields.
            val user = userDto?.copy(readingFrequency = frequency.value)
            if (user == null) {
                showError()
                return@runCoroutine
            }
            val parseUserFlow = userRepository.updateParseUser(user)
            val result =
                parseUserFlow.flowOn(ioDispatcher).catch {
                    readAction.value = resDelegate.getString(R.string.frequency_next_button_text)
                    loading.value = false
                    showError()
                }.collectFlow { response ->
                    when (response) {
                        is Response.Error -> {
                            readAction.value =
                                resDelegate.getString(R.string.frequency_next_button_text)
                            loading.value = false
                            showError()
                        }
                        is Response.Loading -> {
                            readAction.value = ""
                            loading.value = true
                        }
                        is Response.Success -> navigateTo(DashBoard, true)
                    }
                }
            // A null result from collectFlow is also reported as a generic error.
            if (result == null) {
                showError()
            }
        }
    }

    private fun showError() {
        showSnackBar(resDelegate.getString(R.string.generic_toast_error))
    }

    override fun onClick(view: View?) {
        if (view is AppCompatTextView) {
            // The visible label itself becomes the stored frequency.
            frequency.value = view.text.toString()
          updateTvBackground(view)

        }
    }
    private fun updateTvBackground(view: AppCompatTextView) {
     listOfTv.forEach {
         // Matched by id, so tapping the second of three views gives it the mint stroke and resets
         // the other two to white.
         if (it.id == view.id){
             it.setBackgroundResource(R.drawable.rounded_corner_18_mint_stroke)
         }else it.setBackgroundResource(R.drawable.rounded_corner_18_white)
     }
    }
}
