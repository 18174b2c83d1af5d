/*
 * Shows the onboarding genre picker: onReady reads a User from the arguments, stores it in the
 * view model, fills the title with its nickname and lists all genres. Genre taps go through
 * onSetGenre to the view model. Create it with newInstance, since requireArguments throws when no
 * bundle is set.
 */
package com.book.obmero.presentation.onboarding.genres

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.book.obmero.R
import com.book.obmero.databinding.FragmentOnboardingGenresBinding
import com.book.obmero.presentation.base.BaseFragment
import com.book.obmero.presentation.onboarding.genres.adapter.OnBoardingGenresAdapter
import com.book.obmero.util.ResourceDelegate
import com.com.obmero.database.user.User
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnBoardingGenresFragment :
    Hilt_OnBoardingGenresFragment<FragmentOnboardingGenresBinding, OnBoardingGenresViewModel>() {
    override val layoutId: Int = R.layout.fragment_onboarding_genres
    override val viewModel by viewModels<OnBoardingGenresViewModel>()

    @Inject
    lateinit var resourceDelegate: ResourceDelegate

    override fun onReady(savedInstanceState: Bundle?) {
        // Android 13 and later use the typed getParcelable overload and older versions the
        // deprecated one; the safe cast leaves null if nothing usable is stored.
        val user = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                USER,
                User::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(USER)
        }) as? User
        viewModel.setData(user)
        // A null user fills the title placeholder with an empty string.
        setGenresTitle(user?.nickname)
        initAdapter()
    }

    private fun onSetGenre(type: String) {
        viewModel.onAddGenres(type)
    }

    private fun setGenresTitle(username: String?) = with(binding) {
        genresTitle.text = String.format(
            resourceDelegate.getString(R.string.genres_title),
            username.orEmpty()
        )
    }

    private fun initAdapter() {
        // Tapping the same genre twice toggles it back off in the view model.
        val adapter = OnBoardingGenresAdapter(::onSetGenre)
        adapter.submitList(viewModel.getGenres())
        binding.genresRv.adapter = adapter
    }

    companion object {
        private const val USER = "USER"

        fun newInstance(userDto: User?) = OnBoardingGenresFragment().apply {
            arguments = Bundle().apply {
                putParcelable(USER, userDto)
            }
        }
    }
}
