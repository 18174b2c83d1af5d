/*
 * Shows the email verification screen inside a fragment by returning a ComposeView that holds a
 * themed Scaffold. VerifyEmailScreen collects the view model's status flow and reacts to it.
 * Success, Error and EmailSent each post a snackbar, and Loading drives the resend button's flags.
 * Taps go back to the view model through onBackPress and resendVerificationEmail. The snackbar
 * host state is created in the fragment and passed down, so the screen posts into the Scaffold's
 * own host.
 */
package com.book.obmero.presentation.verifyemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.book.obmero.R
import com.book.obmero.compose.common.ObmeroButton
import com.book.obmero.compose.follow.TopBar
import com.book.obmero.theme.ObmeroTheme
import com.book.obmero.theme.leaf
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerifyEmailFragment : Hilt_VerifyEmailFragment<VerifyEmailViewModel>() {
    override val viewModel: VerifyEmailViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        // The host state is remembered, so it survives recompositions of this content but is
        // recreated along with the view.
        setContent {
            val snackbarHostState = remember { SnackbarHostState() }

            ObmeroTheme {
                // Only the Scaffold's bottom padding reaches the screen; the top padding it
                // computes is not applied.
                Scaffold(
                    snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
                    content = { paddingValues ->
                        VerifyEmailScreen(
                            modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding()),
                            state = snackbarHostState
                        )
                    }
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = VerifyEmailFragment()

    }
}

/**
 * model defaults to a Hilt-provided view model, so the caller passes only the snackbar host state,
 * which must be the one shown by the surrounding SnackbarHost.
 */
@Composable
private fun VerifyEmailScreen(
        model: VerifyEmailViewModel = hiltViewModel(),
        modifier: Modifier = Modifier,
        state: SnackbarHostState
) {
    val context = LocalContext.current
    Surface(modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        // Collection runs only while the lifecycle is at least STARTED, so on return the screen
        // reads the latest value.
        val status: EmailVerificationsStatus by
                model.status.collectAsStateWithLifecycle()
        when (status) {
            is EmailVerificationsStatus.Loading -> {}
            is EmailVerificationsStatus.None -> {}
            is EmailVerificationsStatus.Success -> {
                // Keyed on Unit, the effect starts once when this branch enters composition and is
                // cancelled if status moves to another branch. Coming back to Success later shows
                // the message again.
                LaunchedEffect(Unit) {
                    // The explicit cast is needed because status is a delegated property, which
                    // the compiler cannot smart-cast.
                    state.showSnackbar(
                            context.getString(
                                    R.string.verify_email_success_toast,
                                    (status as EmailVerificationsStatus.Success).userEmail
                            )
                    )
                }
            }
            // Error and EmailSent each post their own fixed message and follow the same
            // once-per-entry rule.
            EmailVerificationsStatus.Error -> {
                LaunchedEffect(Unit) {
                    state.showSnackbar(context.getString(R.string.generic_toast_error))
                }
            }
            EmailVerificationsStatus.EmailSent -> {
                LaunchedEffect(Unit) {
                    state.showSnackbar(context.getString(R.string.verify_email_sent_toast))
                }
            }
            else -> {}
        }
        // TopStart places only the TopBar, since the column and the button set their own
        // alignment.
        Box(Modifier.padding(bottom = 32.dp), contentAlignment = Alignment.TopStart) {
            TopBar(-1, onBackPressed = { model.onBackPress() })

            Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
            ) {
                Text(
                        stringResource(id = R.string.verify_email_warning),
                        modifier = Modifier.padding(16.dp),
                        color = primaryBlack,
                        textAlign = TextAlign.Center,
                        style = TextStyle.h4
                )
            }

            // While status is Loading, the button gets isLoading true and isEnabled false; both
            // checks compare against the Loading object.
            ObmeroButton(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    text = stringResource(id = R.string.verify_email_button_title),
                    isLoading = status == EmailVerificationsStatus.Loading,
                    progressColor = Color.White,
                    backgroundColor = leaf,
                    textColor = Color.White,
                    isEnabled = status != EmailVerificationsStatus.Loading,
                    onClick = { model.resendVerificationEmail() }
            )
        }
    }
}
