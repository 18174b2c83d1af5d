/*
 * Shows a Compose screen of users tied to a follow relation, and reads its arguments before it
 * builds the view. newInstance packs the two id lists into the argument bundle. onCreateView reads
 * them back, asks the view model to load the matching users, then renders the view model's state.
 * The top bar's back action and the list's unfollow action both call straight into the view model.
 */
package com.book.obmero.presentation.follow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.book.obmero.compose.follow.FollowContent
import com.book.obmero.compose.follow.TopBar
import com.book.obmero.theme.ObmeroTheme
import com.obmero.data.model.models.Users
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists the users of one of the two id lists it is given: the followers when that list is given,
 * otherwise the following.
 */
@AndroidEntryPoint
class FollowFragment : Hilt_FollowFragment<FollowViewModel>() {

    override val viewModel: FollowViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // Only a null followers list selects the following branch; an empty one does not, so
        // newInstance(emptyList(), listOf("a")) still shows followers, and an empty list.
        val followers = args.getStringArrayList(FOLLOWERS)
        // Runs on every view creation, so coming back from the back stack requests the users
        // again. A missing following list becomes empty rather than null.
        viewModel.getFollowersFollowingForUser(
            if (followers != null) Users.Followers(followers)
            else Users.Following(args.getStringArrayList(FOLLOWING).orEmpty())
        )
        return ComposeView(requireContext()).apply {
            setContent {
                ObmeroTheme {
                    Scaffold { innerPadding ->
                        Surface(
                            modifier = Modifier.fillMaxSize().padding(innerPadding),
                            color = MaterialTheme.colorScheme.background,
                        ) {
                            // Collection pauses while the lifecycle is below STARTED, and each new
                            // state recomposes the title and the list.
                            val state by viewModel.state.collectAsStateWithLifecycle()
                            Column {
                                TopBar(state.title, onBackPressed = viewModel::onBackPress)
                                FollowContent(unFollowCallback = viewModel::unFollowUser, state = state)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val FOLLOWERS = "FOLLOWERS"
        private const val FOLLOWING = "FOLLOWING"

        fun newInstance(followers: List<String>?, following: List<String>?) = FollowFragment().apply {
            // Copies each list into an ArrayList, the type getStringArrayList reads back. A null
            // list stays null, and onCreateView tests for exactly that.
            arguments = bundleOf(FOLLOWERS to followers?.let(::ArrayList), FOLLOWING to following?.let(::ArrayList))
        }
    }
}
