/*
 * Renders a login form that reports every user action through the event callback as a LoginEvent
 * and keeps no email or password of its own. Each keystroke is forwarded as EmailUpdate or
 * PasswordUpdate, and the login click carries no data, so the receiver must build the credentials
 * from those earlier updates. LoginUiState flows back in and controls the button's loading state
 * and whether the reset link or a spinner is shown. The only local state is the password
 * visibility toggle.
 */
package com.book.obmero.presentation.login

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.Composable
import com.book.obmero.R
import com.book.obmero.compose.common.CustomEditText
import com.book.obmero.compose.common.ObmeroButton
import com.book.obmero.theme.leaf
import com.book.obmero.theme.lightGrey
import com.book.obmero.theme.style.TextStyle

@Composable
fun LoginScreen(
    modifier: Modifier = Modifier,
    event: (LoginEvent) -> Unit,
    uiState: LoginUiState,
) {
    // rememberSaveable keeps this toggle across configuration changes such as rotation; the
    // password starts masked.
    var passwordVisibility by rememberSaveable { mutableStateOf(false) }

    // The gradient runs from light green at the top to dark green at 80% of the height, and the
    // last colour fills the remaining 20%.
    Box(
        modifier = modifier.background(
            brush = Brush.verticalGradient(
                colorStops =
                arrayOf(
                    0.0f to Color(0xFF9CC39D),
                    0.8f to Color(0xFF467068)
                )
            )
        ).fillMaxSize()
    ) {
        // This column is pinned to the top of the Box and the button column to the bottom, so the
        // gap between the two grows with the screen height.
        Column(
            modifier = Modifier.align(Alignment.TopStart).fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(Modifier.size(56.dp))

            Text(
                text = stringResource(R.string.landing_dreaminked),
                style = TextStyle.h3
            )

            Spacer(Modifier.size(24.dp))

            // No current value is passed in, so the text is only reported outward and this screen
            // cannot prefill or clear the field.
            CustomEditText(
                onValueChange = { uiEvent -> event(LoginEvent.EmailUpdate(uiEvent)) },
                hint = stringResource(R.string.login_email_hint),
                keyboardType = KeyboardType.Text
            )

            Spacer(Modifier.size(24.dp))

            CustomEditText(
                onValueChange = { uiEvent -> event(LoginEvent.PasswordUpdate(uiEvent)) },
                hint = stringResource(R.string.login_password_hint),
                keyboardType = KeyboardType.Password,
                visualTransformation = if (passwordVisibility) VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = {
                    IconButton(onClick = { passwordVisibility = passwordVisibility.not() }) {
                        Icon(
                            painter = painterResource(if (passwordVisibility) R.drawable.baseline_visibility_off_24 else R.drawable.baseline_visibility_on_24),
                            contentDescription = null
                        )
                    }
                }
            )
        }

        Column(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // LoginClick only signals intent; the caller sets uiState.isLoading to show progress
            // on the button.
            ObmeroButton(
                text = stringResource(R.string.login_login),
                isLoading = uiState.isLoading,
                backgroundColor = leaf,
                onClick = { event(LoginEvent.LoginClick) })

            Spacer(Modifier.size(24.dp))

            // While a reset is in progress, the link is replaced by a spinner, so PasswordReset
            // cannot be sent again from this screen until the flag clears.
            if (uiState.isPasswordResetting.not()) {
                Text(
                    text = stringResource(R.string.login_reset_password),
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { event(LoginEvent.PasswordReset) }
                    ),
                    style = TextStyle.h4
                )
            } else {
                CircularProgressIndicator(
                    modifier = Modifier.width(24.dp),
                    trackColor = lightGrey,
                    color = Color.White
                )
            }

            Spacer(Modifier.size(32.dp))
        }
    }
}

@Preview
@Composable
fun LoginPreview() {
    // The preview uses a no-op callback and a default LoginUiState, so the interactions do nothing
    // here.
    LoginScreen(
        event = {},
        uiState = LoginUiState()
    )
}
