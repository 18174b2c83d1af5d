/*
 * Renders a scrollable profile-editing screen in Compose inside a fragment and sends the edits to
 * EditUserProfileViewModel. The fragment collects the view model's userState and passes it to
 * EditProfile. EditProfile keeps the typed name, tag and bio in local state, while
 * EditProfileContent fills each field from the loaded User. Field changes flow back up through
 * callbacks. The save button hides the keyboard and hands the three strings to onSaveChanges, and
 * the title row calls onBackPressed.
 */
package com.book.obmero.presentation.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.book.obmero.R
import com.book.obmero.compose.common.CustomEditText
import com.book.obmero.theme.leaf
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.ObmeroTheme
import com.book.obmero.theme.style.TextStyle
import com.book.obmero.util.hideKeyboard
import com.com.obmero.database.user.User
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EditUserProfileFragment : Hilt_EditUserProfileFragment<EditUserProfileViewModel>() {
    /**
     * The viewModels() delegate scopes the view model to this fragment, so one instance survives
     * configuration changes and backs every composable below.
     */
    override val viewModel: EditUserProfileViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The whole UI is Compose, so returning a ComposeView as the fragment's root means no XML
        // layout is inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsStateWithLifecycle collects only while the fragment is at least
                // STARTED. Reading value inside setContent recomposes EditProfile for each new
                // state.
                val userState = viewModel.userState.collectAsStateWithLifecycle()
                ObmeroTheme {
                    EditProfile(
                        userState = userState.value,
                        onBackPressed = viewModel::onBackPressed)
                }
            } }
    }

    @Composable
    fun EditProfile(
        userState: EditUserState,
        onBackPressed: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // These hold the latest text each field reports. They start as empty strings and change
        // only through the callbacks below. The save click sends them as they stand, so an
        // untouched field contributes an empty string rather than the loaded value.
        var userName by remember { mutableStateOf("") }
        var userTag by remember { mutableStateOf("") }
        var profileBio by remember { mutableStateOf("") }
        // verticalScroll makes the whole page scrollable, which gives the bringIntoView requests
        // in EditProfileContent a scroll container to move.
        Column(modifier = modifier
            .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.size(16.dp))
            TitleAndBackIcon { onBackPressed() }
            // When user is null, EditProfileContent shows empty name and tag fields and hides the
            // bio section.
            val user = userState.user
            EditProfileContent(
                user = user,
                onPublicNameChange = { userName = it },
                onUserTagChange = { userTag = it},
                onUserBioChange = { profileBio = it })
            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_double)))

            // A remembered interaction source with indication = null removes the click ripple
            // while keeping the button clickable.
            val interactionSource = remember { MutableInteractionSource() }
            // Modifier order matters here. Padding comes first, so the 24 dp side margins are
            // neither clickable nor painted. The leaf rounded background covers only the inner 48
            // dp-high area.
            val editActiveModifier = Modifier
                .padding(start = 24.dp, end = 24.dp)
                .height(48.dp)
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // This closes the soft keyboard through the host activity, then passes the
                    // three local strings to the view model. requireActivity throws if the
                    // fragment is not attached.
                    hideKeyboard(requireActivity())
                    viewModel.onSaveChanges(userName, userTag, profileBio)
                }
                .background(leaf, RoundedCornerShape(18.dp))

            val editButtonModifier = editActiveModifier

            // Save button
            Box(
                modifier = editButtonModifier,
                contentAlignment = Alignment.Center
            ) {
                // While isLoading is true, the label is replaced by a 24 dp white spinner. The Box
                // keeps its fixed height, so the button does not change size between states.
                if (userState.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Center),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = stringResource(R.string.edit_profile_save),
                        textAlign = TextAlign.Center,
                        color = Color.White,
                        style = TextStyle.h5
                    )
                }
            }
        }
    }


    @Composable
    private fun TitleAndBackIcon(onBackPressed: () -> Unit) {
        // clickable comes before padding and sits on the full-width Box, so a tap anywhere along
        // the title row, not only on the arrow, triggers onBackPressed.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .clickable { onBackPressed.invoke() }
                .padding(
                    start = dimensionResource(R.dimen.padding_standard),
                    end = dimensionResource(R.dimen.padding_one_and_a_half)
                )
                .fillMaxWidth()

        ) {
            // contentDescription is null, so accessibility services get no label for the back
            // icon.
            Image(
                painterResource(R.drawable.icon_back),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterStart)
            )
            // The title is centred in the Box independently of the icon, so it stays in the middle
            // of the row whatever the icon's width.
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = dimensionResource(R.dimen.padding_one_quarter)),
                text = stringResource(R.string.edit_profile_title),
                color = primaryBlack,
                style = TextStyle.h3
            )
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun EditProfileContent(
        modifier: Modifier = Modifier,
        user: User?,
        onPublicNameChange: (String) -> Unit,
        onUserTagChange: (String) -> Unit,
        onUserBioChange: (String) -> Unit
    ) {
        // Each field's modifier is tied to its own requester, so a focus event scrolls only that
        // field into view. rememberCoroutineScope is needed because bringIntoView suspends and
        // onFocusEvent is not a coroutine.
        val requester = remember { BringIntoViewRequester() }
        val tagRequester = remember { BringIntoViewRequester() }
        val bioRequester = remember { BringIntoViewRequester() }
        val scope = rememberCoroutineScope()
        Column(
            modifier = modifier.padding(
                horizontal = dimensionResource(R.dimen.padding_one_and_a_half),
                vertical = 0.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_double)))

            Text(
                text = stringResource(R.string.edit_profile_name),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_standard)),
                color = primaryBlack,
                style = TextStyle.h5.copy(textAlign = TextAlign.Center)
            )
            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_one_quarter)))
            // The displayed value comes from the loaded user, not from userName, and typed text
            // goes upward only through onValueChange. When this field gains focus, bringIntoView
            // asks the scrolling column to move it into sight.
            CustomEditText(Modifier.bringIntoViewRequester(requester).onFocusEvent { focusState ->
                    if (focusState.isFocused) {
                        scope.launch { requester.bringIntoView() }
                    }
                },
                onValueChange = { onPublicNameChange(it) },
                keyboardType = KeyboardType.Text,
                value = user?.nickname ?: "")
            Text(
                text = stringResource(R.string.edit_profile_user_tag),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_standard)),
                color = primaryBlack,
                style = TextStyle.h5.copy(textAlign = TextAlign.Center)
            )
            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_half)))
            CustomEditText(Modifier.bringIntoViewRequester(tagRequester).onFocusEvent { focusState ->
                    if (focusState.isFocused) {
                        scope.launch { tagRequester.bringIntoView() }
                    }
                },
                onValueChange = { onUserTagChange(it) },
                keyboardType = KeyboardType.Text,
                value = user?.userTag ?: "")
            // Comparing with true covers both a null user and a non-writer, hiding the bio section
            // in either case. Inside the branch user is smart-cast to non-null, which is why
            // user.authorBio needs no safe call.
            if (user?.isWriter == true) {
                // Only writers can edit their bio
                Text(
                    text = stringResource(R.string.edit_profile_bio),
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_standard)),
                    color = primaryBlack,
                    style = TextStyle.h5.copy(textAlign = TextAlign.Center)
                )
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_half)))
                // The bio field is taller and multi-line, with a fixed 124 dp height and up to 10
                // lines. A null authorBio shows as an empty field.
                CustomEditText(Modifier.bringIntoViewRequester(bioRequester).onFocusEvent { focusState ->
                        if (focusState.isFocused) {
                            scope.launch { bioRequester.bringIntoView() }
                        }
                    }, keyboardType = KeyboardType.Text, maxLines = 10, height = 124.dp,
                    onValueChange = { onUserBioChange(it) }, value = user.authorBio ?: ""
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = EditUserProfileFragment()
    }
}
