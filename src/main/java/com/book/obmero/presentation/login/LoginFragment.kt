/*
 * Hosts the Compose login screen inside a fragment. The view model's UI state is collected and
 * passed to LoginScreen, which sends user events back through viewModel::handleEvent.
 */
package com.book.obmero.presentation.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<LoginViewModel>() {
    /**
     * viewModels() scopes this view model to the fragment, so it outlives configuration changes.
     */
    override val viewModel: LoginViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Collection pauses while the lifecycle is below STARTED, so no updates arrive
                // off-screen.
                val uiState = viewModel.uiState.collectAsStateWithLifecycle()

                // Only the Scaffold's bottom padding is applied; top and side padding are dropped.
                Scaffold { innerPadding ->
                    LoginScreen(
                        Modifier.padding(bottom = innerPadding.calculateBottomPadding()),
                        viewModel::handleEvent,
                        uiState.value
                    )
                }
            }
        }
    }

    companion object {
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }
}
