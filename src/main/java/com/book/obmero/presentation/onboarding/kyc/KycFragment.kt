/*
 * Hosts the name-entry onboarding screen and passes the User from its arguments to KycViewModel.
 * newInstance stores the user under the USER key, and onReady reads it back with that key.
 */
package com.book.obmero.presentation.onboarding.kyc

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import com.book.obmero.R
import com.book.obmero.databinding.FragmentKycBinding
import com.com.obmero.database.user.User
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KycFragment : Hilt_KycFragment<FragmentKycBinding, KycViewModel>() {
    @LayoutRes
    override val layoutId = R.layout.fragment_kyc

    override val viewModel: KycViewModel by viewModels()

    override fun onReady(savedInstanceState: Bundle?) {
        val bundle = requireArguments()
        // From API 33 the typed getParcelable overload is used. Older versions read a plain
        // Parcelable and cast it with as?, so a value of another type becomes null.
        val userDto = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(USER, User::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(USER) as? User
        }
        viewModel.setData(userDto)
    }

    companion object {

        private const val USER = "USER"

        /**
         * A null user is stored as well, and onReady then passes null to setData.
         */
        fun newInstance(userDto: User?) = KycFragment().apply {
            arguments = Bundle().apply {
                putParcelable(USER, userDto)
            }
        }
    }
}
