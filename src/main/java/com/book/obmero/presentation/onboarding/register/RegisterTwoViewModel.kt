/*
 * Collects a user tag and a date of birth on the second registration step, validates them in
 * onNext, then checks remotely whether the tag is free before building a User and navigating to
 * Kyc. The date reaches it from the picker through onDateChanged. setData should be called first
 * so the built User carries the incoming objectId; otherwise the id falls back to an empty string.
 * The LiveData fields drive the screen: loading and buttonText swap while the request runs, error
 * flags a date that is too recent, and shakeIt marks a rejected tag.
 */
package com.book.obmero.presentation.onboarding.register

import androidx.lifecycle.MutableLiveData
import com.book.obmero.R
import com.book.obmero.domain.navigation.Kyc
import com.book.obmero.presentation.base.BaseViewModel
import com.book.obmero.util.ResourceDelegate
import com.book.obmero.util.isUserTagAlreadyUsed
import com.book.obmero.util.removeEmojis
import com.com.obmero.database.user.User
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.obmero.data.model.models.UserTagResponse
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RegisterTwoViewModel @Inject constructor(private val resourceDelegate: ResourceDelegate) :
    BaseViewModel(), SingleDateAndTimePicker.OnDateChangedListener {

    val usertag = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val buttonText = MutableLiveData(resourceDelegate.getString(R.string.register_two_next))
    /**
     * Set true only when the picked date fails the age test; cleared by a passing check or by any
     * new date pick.
     */
    val error = MutableLiveData(false)
    val shakeIt = MutableLiveData(false)
    /**
     * Null until the picker reports a date; onNext stops with a date-of-birth message while it is
     * null.
     */
    private var datePicked: Date? = null
    private var userDto: User? = null

    companion object {
        // about 16 years
        private const val MINIMUM_AGE_IN_DAYS = 5840
    }

    fun setData(userDto: User?) {
        this.userDto = userDto
    }

    /**
     * Checks run in order and stop at the first failure: missing tag, then a tag shorter than two
     * characters (both shake), then a missing date (no shake), then the age test. Length is
     * measured on the raw tag, before emojis are removed.
     */
    fun onNext() {
        if (usertag.value == null) {
            showSnackBar(resourceDelegate.getString(R.string.usertag_error_toast))
            shakeIt.postValue(true)
            return
        } else if (usertag.value != null && usertag.value!!.length < 2) {
            showSnackBar(resourceDelegate.getString(R.string.usertag_error_toast))
            shakeIt.postValue(true)
            return
        } else if (datePicked == null) {
            showSnackBar(resourceDelegate.getString(R.string.dob_error_toast))
            return
        } else {
            if (usertag.value != null && datePicked != null) {
                // Needs strictly more than 5840 whole days. A date 5841 days back passes, and one
                // exactly 5840 days back sets error. Because the day count is truncated, 5840 days
                // and 23 hours still fails.
                if (getDateDiff(datePicked!!, Date()) > MINIMUM_AGE_IN_DAYS) {
                    error.value = false
                    onCheckUserTagAvailability(usertag.value!!, datePicked?.time ?: 0)
                } else {
                    error.value = true
                }
            }
        }
    }

    override fun onDateChanged(displayed: String?, date: Date?) {
        // Any new pick clears the age error, so the warning goes away as soon as the date changes.
        if (error.value != false) error.value = false
        datePicked = date
    }

    /**
     * Counts whole days from oldDate to newDate, truncated toward zero. A future oldDate gives a
     * negative count, which then fails the age test.
     */
    private fun getDateDiff(oldDate: Date, newDate: Date): Long {
        var diff: Long = 0
        try {
            diff = TimeUnit.DAYS.convert(
                newDate.time - oldDate.time,
                TimeUnit.MILLISECONDS
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return diff
    }


    /**
     * Networks requests
     */
    private fun onCheckUserTagAvailability(userTag: String, dob: Long) {
        // The button label is blanked while loading. Each response branch below sets loading back
        // to false and restores the original label.
        loading.value = true
        buttonText.value = ""
        // Availability is checked on the tag with emojis removed and then trimmed.
        isUserTagAlreadyUsed(removeEmojis(userTag).trim()) {
            when (it) {
                UserTagResponse.Error -> {
                    loading.value = false
                    buttonText.value = resourceDelegate.getString(R.string.register_two_next)
                    showSnackBar(resourceDelegate.getString(R.string.generic_toast_error))
                }
                UserTagResponse.Success -> {
                    loading.value = false
                    buttonText.value = resourceDelegate.getString(R.string.register_two_next)
                    // The tag passed on is the same one that was checked: emojis removed, then trimmed.
                    val userTag = removeEmojis(userTag).trim()

                    // Only objectId, the tag and dob (epoch milliseconds) are filled; the rest
                    // stay null, false or empty.
                    val user = User(
                        userDto?.objectId ?: "",
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        userTag,
                        null,
                        dob,
                        null,
                        null,
                        false,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                        emptyList(),
                        emptyList(),
                        null,
                        null,
                        emptyList(),
                        emptyList(),
                        false,
                        false
                    )
                    navigateTo(Kyc(user))
                }
                // A taken tag only shows a message, and the user stays on this step to choose
                // another.
                UserTagResponse.UnAvailable -> {
                    loading.value = false
                    buttonText.value = resourceDelegate.getString(R.string.register_two_next)
                    showSnackBar(resourceDelegate.getString(R.string.usertag_taken_error_toast))
                }
            }
        }
    }
}
