package com.book.weink.presentation.onboarding.land

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.book.weink.R
import com.book.weink.databinding.FragmentLandingBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LandingFragment : Hilt_LandingFragment<FragmentLandingBinding, LandingViewModel>() {

    override val layoutId = R.layout.fragment_landing
    /**
     * Scoped to this fragment, so the view model outlives configuration changes.
     */
    override val viewModel: LandingViewModel by viewModels()

    override fun onReady(savedInstanceState: Bundle?) {
    }

    companion object {
        fun newInstance() = LandingFragment()
    }

}
