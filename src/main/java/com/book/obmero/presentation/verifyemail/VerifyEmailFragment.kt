package com.book.obmero.presentation.verifyemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.book.obmero.theme.ObmeroTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerifyEmailFragment : BaseComposeFragment<VerifyEmailViewModel>() {
    override val viewModel: VerifyEmailViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        setContent {
            // Remembered so recomposition keeps one host state; the same instance feeds
            // SnackbarHost and the screen, so its messages show here.
            val snackbarHostState = remember { SnackbarHostState() }

            ObmeroTheme {
                // Only the Scaffold's bottom padding reaches the screen; top and side insets are
                // dropped.
                Scaffold(
                    snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
                    content = { paddingValues ->
                        VerifyEmailScreen(
                            modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding()),
                            snackbarHostState = snackbarHostState
                        )
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Lets Java callers use VerifyEmailFragment.newInstance() without going through Companion.
         */
        @JvmStatic
        fun newInstance() = VerifyEmailFragment()

    }
}
