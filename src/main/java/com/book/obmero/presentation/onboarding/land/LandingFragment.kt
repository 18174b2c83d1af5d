/*
 * Shows the landing layout backed by a LandingViewModel, whose onJoin and onLogin lead to
 * registration or login.
 */
package com.book.obmero.presentation.onboarding.land

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.book.obmero.R
import com.book.obmero.databinding.FragmentLandingBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LandingFragment : Hilt_LandingFragment<FragmentLandingBinding, LandingViewModel>() {

    override val layoutId = R.layout.fragment_landing
    /**
     * Scoped to this fragment, so the view model outlives configuration changes.
     */
    override val viewModel: LandingViewModel by viewModels()

    /**
     * Empty, so no extra setup runs when the fragment is ready.
     */
    override fun onReady(savedInstanceState: Bundle?) {
    }

    companion object {
        /**
         * Returns a new fragment with no arguments.
         */
        fun newInstance() = LandingFragment()
    }

}
