/*
 * Shows the second registration step for a user handed over through the fragment arguments.
 * newInstance puts the user into a bundle, and onReady reads it back, passes it to the view model
 * and makes the view model the date picker's change listener.
 */
package com.book.obmero.presentation.onboarding.register

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.viewModels
import com.book.obmero.R
import com.book.obmero.databinding.FragmentRegisterTwoBinding
import com.com.obmero.database.user.User
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegisterTwoFragment :
    Hilt_RegisterTwoFragment<FragmentRegisterTwoBinding, RegisterTwoViewModel>() {
    override val viewModel: RegisterTwoViewModel by viewModels()
    override val layoutId = R.layout.fragment_register_two

    companion object {
        /**
         * The same key is used to write the user in newInstance and to read it in onReady.
         */
        private const val USER = "USER"

        fun newInstance(userDto: User?) =
            RegisterTwoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(USER, userDto)
                }
            }
    }

    override fun onReady(savedInstanceState: Bundle?) {
        binding.registerTwoDatePicker.addOnDateChangedListener(viewModel)
        val bundle = requireArguments()
        // API 33 and later use the typed getter, and older versions cast the untyped result with
        // as?, so a value of another type becomes null rather than throwing.
        val userData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(USER, User::class.java)
        } else {
            bundle.getParcelable<Parcelable>(USER) as? User
        }
        viewModel.setData(userData)
    }
}
