/*
 * Hosts WithdrawFundsUI in a ComposeView, binding it to the view model's beansCount and its
 * withdrawal and back handlers. The view model comes from viewModels(), which gets its factory
 * through the Hilt base class's getDefaultViewModelProviderFactory().
 */
package com.book.obmero.presentation.withdrawfunds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.book.obmero.compose.withdrawfunds.WithdrawFundsUI
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WithdrawFundsFragment : Hilt_WithdrawFundsFragment<WithdrawFundsViewModel>() {

    /**
     * Created lazily on first access and scoped to this fragment.
     */
    override val viewModel: WithdrawFundsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // WithdrawFundsUI applies the app theme itself.
                WithdrawFundsUI(
                    beansCount = viewModel.beansCount,
                    onRequestWithdrawal = viewModel::onRequestWithdrawal,
                    onBackPressed = viewModel::onBackPressed,
                )
            }
        }

    companion object {
        fun newInstance() = WithdrawFundsFragment()
    }
}
