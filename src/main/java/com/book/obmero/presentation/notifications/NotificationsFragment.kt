/*
 * Shows the user's notifications as a Compose screen hosted inside a fragment. onCreateView
 * returns a ComposeView whose content collects the view model's UI state and picks one of three
 * views: a loading indicator, an empty-state message or a scrolling list. NotificationContent and
 * NotificationEmpty are the composables for the last two cases. The view model is scoped to this
 * fragment. The companion object creates instances without arguments.
 */
package com.book.obmero.presentation.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.book.obmero.R
import com.book.obmero.compose.common.LoadingScreen
import com.book.obmero.compose.notifications.NotificationItem
import com.book.obmero.compose.notifications.NotificationsTitle
import com.book.obmero.theme.ObmeroTheme
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment<NotificationsViewModel>() {

    /**
     * The view model is created lazily on first access and kept for as long as this fragment
     * lives, so it survives configuration changes.
     */
    override val viewModel: NotificationsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ObmeroTheme {
                // The Scaffold lambda's parameter is its PaddingValues, and only the top inset is
                // applied to the surface.
                Scaffold {
                    Surface(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = it.calculateTopPadding()),
                        color = MaterialTheme.colorScheme.background,
                    ) {
                        // Collection pauses while the lifecycle is below STARTED, and each new
                        // state triggers recomposition of the when block below.
                        val state by viewModel.uiState.collectAsStateWithLifecycle()
                        // The order of the branches matters: isLoading is checked first, so the
                        // loading screen wins even when notifications are already present, and the
                        // empty view appears only once loading is false.
                        when {
                            state.isLoading -> LoadingScreen()
                            state.notifications.isEmpty() -> NotificationEmpty()
                            else -> NotificationContent(uiState = state)
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun NotificationContent(
        uiState: NotificationUiState,
        modifier: Modifier = Modifier
    ) {
        LazyColumn(modifier = modifier.fillMaxWidth()) {
            // The title is the first lazy item, so it scrolls away together with the list rather
            // than staying pinned.
            item {
                NotificationsTitle()
            }
            // The lock is held only while items() registers the list with the lazy scope; each
            // row's content is composed later, after this block has returned.
            synchronized(uiState.notifications) {
                // Each entity gets a half-padding spacer above and below, so neighbouring rows are
                // separated by two half paddings.
                items(uiState.notifications) { entity ->
                    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_half)))
                    NotificationItem(entity = entity)
                    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_half)))
                }
            }
        }
    }

    @Composable
    fun NotificationEmpty(modifier: Modifier = Modifier) {
        // Box stacks its children, so the title and column are each placed with their own align
        // modifier rather than one after another.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_half)))
            NotificationsTitle(modifier = Modifier.align(Alignment.TopCenter))
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_half)))
                // The literal content description is what accessibility services read for the
                // icon.
                Image(
                    painter = painterResource(R.drawable.notifications_active_24),
                    contentDescription = "No notifications",
                    modifier = Modifier.size(50.dp)
                )
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_one_and_a_half)))
                Text(
                    text = stringResource(R.string.empty_notifications),
                    color = primaryBlack,
                    style = TextStyle.h5,
                )
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle to build its screen.
         */
        fun newInstance(): NotificationsFragment {
            return NotificationsFragment()
        }
    }
}
