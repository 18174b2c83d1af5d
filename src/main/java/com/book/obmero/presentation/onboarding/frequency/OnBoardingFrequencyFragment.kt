/*
 * Sets up an onboarding screen from a User passed in its arguments. newInstance stores the user,
 * possibly null, in a Bundle under USER; onReady reads it back, hands it to the view model, then
 * passes four text views from the binding to the view model.
 */
package com.book.obmero.presentation.onboarding.frequency

import android.os.Build
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import com.book.obmero.R
import com.book.obmero.databinding.FragmentOnboardingFrequencyBinding
import com.com.obmero.database.user.User
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnBoardingFrequencyFragment : Hilt_OnBoardingFrequencyFragment<FragmentOnboardingFrequencyBinding, OnBoardingFrequencyViewModel>() {

    companion object {
        private const val USER = "USER"

        /**
         * A null user is stored as well, and onReady then reads back null.
         */
        fun newInstance(userDto: User?): OnBoardingFrequencyFragment {
            val artistSelectionFragment = OnBoardingFrequencyFragment()

            val args = Bundle()
            args.putParcelable(USER, userDto)
            artistSelectionFragment.arguments = args

            return artistSelectionFragment
        }
    }

    private val listOfTv = mutableListOf<AppCompatTextView>()

    override val layoutId: Int = R.layout.fragment_onboarding_frequency

    override val viewModel: OnBoardingFrequencyViewModel by viewModels()

    override fun onReady(savedInstanceState: Bundle?) {
        val args = requireArguments()
        // Android 13 (TIRAMISU) and later use the typed getParcelable overload, while older
        // versions fall back to the deprecated untyped one.
        val userDto : User? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(USER, User::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable(USER)
            }
        viewModel.setData(userDto)
        // The order of these calls fixes the list order: daily, few per month, hate reading, few
        // per week.
        listOfTv.add(binding.frequencyDaily)
        listOfTv.add(binding.frequencyFewMonth)
        listOfTv.add(binding.frequencyHateReading)
        listOfTv.add(binding.frequencyFewWeek)

        viewModel.setListOfText(listOfTv)
    }

}
