/*
 * Drives the onboarding step where the user picks a role from a set of text views. A click records
 * the choice, rewrites the button label and highlights the chosen view. onNext or onSkipForNow
 * then navigates to OnBoardingFrequency with the user given to setData.
 */
package com.book.obmero.presentation.onboarding.usertype

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import androidx.lifecycle.MutableLiveData
import com.book.obmero.R
import com.book.obmero.domain.navigation.OnBoardingFrequency
import com.book.obmero.presentation.base.BaseViewModel
import com.book.obmero.util.ResourceDelegate
import com.com.obmero.database.user.User
import javax.inject.Inject

class UserTypeViewModel @Inject constructor(private val resourceDelegate: ResourceDelegate) :
    BaseViewModel(),
    View.OnClickListener {

    /**
     * Holds the clicked label with its article, e.g. "an Author", and stays null until a text view
     * is clicked.
     */
    private val userType = MutableLiveData<String>()

    val buttonText = MutableLiveData<String>()

    private var userDto: User? = null
    private var listOfTv = listOf<AppCompatTextView>()

    companion object {
        private const val READER = "Reader"
        private const val AUTHOR = "Author"
    }

    init {
        val buttonText =
            String.format(
                resourceDelegate.getString(R.string.usertype_button_text),
                READER.toLowerCase(Locale.current)
            )
        this@UserTypeViewModel.buttonText.value = buttonText
    }

    fun onNext() {
        // contains works on the article-prefixed text, so "a Reader" gives isReader true and
        // isWriter false; a null userDto skips the copy and null is sent on.
        userType.value?.apply {
            navigateTo(
                OnBoardingFrequency(
                    userDto = userDto?.copy(
                        isReader = this.contains(READER),
                        isWriter = this.contains(AUTHOR)
                    )
                )
            )
        } ?: kotlin.run {
            // Reached whenever userType holds no value yet.
            showSnackBar(resourceDelegate.getString(R.string.usertype_empty_error_toast))
        }
    }

    fun onSkipForNow() {
        navigateTo(OnBoardingFrequency(userDto = userDto))
    }

    /**
     * Should be called before onNext or onSkipForNow, otherwise a null user is passed along.
     */
    fun setData(userDto: User?) {
        this.userDto = userDto
    }

    /**
     * The list starts empty, so until this is called clicks update the label but highlight
     * nothing.
     */
    fun setListOfText(list: List<AppCompatTextView>) {
        this.listOfTv = list
    }

    private fun updateButtonText(text: String) {
        this.buttonText.value = String.format(
            resourceDelegate.getString(R.string.usertype_button_text),
            text.toLowerCase(Locale.current)
        )
    }

    override fun onClick(view: View?) {
        if (view is AppCompatTextView) {
            var tvText = view.text.toString()
            // Only the exact labels Reader and Author get an article; any other text is kept as
            // is.
            tvText = when (tvText) {
                READER -> "a $tvText"
                AUTHOR -> "an $tvText"
                else -> tvText
            }
            userType.postValue(tvText)
            updateButtonText(tvText)
            updateTvBackground(view)
        }
    }

    // Highlights the selected text view and resets the others
    private fun updateTvBackground(view: AppCompatTextView) {
        listOfTv.map {
            when {
                // Views are matched by id, so each text view in the list needs a distinct id.
                it.id == view.id -> {
                    it.setBackgroundResource(R.drawable.rounded_corner_18_mint_stroke)
                }
                else -> {
                    it.setBackgroundResource(R.drawable.rounded_corner_18_white)
                }
            }
        }
    }
}
