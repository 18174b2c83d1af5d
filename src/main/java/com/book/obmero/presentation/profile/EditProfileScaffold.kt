/*
 * Renders the body of the edit-profile scaffold as a full-size surface on the theme background. It
 * shows a loading screen while the user in the state is null. Once a user is present, it shows the
 * fragment's edit form with the current state, and back presses go to the view model's handler.
 */
package com.book.obmero.presentation.profile

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import com.book.obmero.compose.common.LoadingScreen

internal class EditProfileScaffold(
    private val userState: State<EditUserState>,
    private val fragment: EditUserProfileFragment,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Only the top inset from the scaffold padding is applied, so the bottom padding value
        // does not affect this surface.
        Surface(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(top = innerPadding.calculateTopPadding()),
            color = MaterialTheme.colorScheme.background,
        ) {
            // Reading userState.value inside this composable subscribes it to the state, so it
            // recomposes and leaves the loading screen when the user arrives.
            when (userState.value.user) {
                null -> LoadingScreen()
                else -> fragment.EditProfile(
                    userState = userState.value,
                    onBackPressed = fragment.viewModel::onBackPressed,
                )
            }
        }
    }
}
