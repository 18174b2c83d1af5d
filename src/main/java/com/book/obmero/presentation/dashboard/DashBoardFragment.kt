/*
 * Shows the dashboard as a Compose UI inside a fragment. onCreateView builds a ComposeView, calls
 * showBottomNavBar and then sets DashBoardUI as its content. DashBoardUI reads the view model's
 * dashBoardState and shows a loading screen while isLoading is true. Otherwise it shows the
 * dashboard screen, whose callbacks for opening a book, loading more and accepting or declining
 * the terms all go back to the view model.
 */
package com.book.obmero.presentation.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.book.obmero.compose.common.LoadingScreen
import com.book.obmero.compose.dashboard.DashBoardScreen
import com.book.obmero.theme.ObmeroTheme
import com.book.obmero.util.ResourceDelegate
import com.book.obmero.util.preferences.SharedPreferencesManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DashBoardFragment : Hilt_DashBoardFragment<DashBoardViewModel>() {

    companion object {

        fun newInstance(): DashBoardFragment {
            return DashBoardFragment()
        }
    }

    @Inject
    lateinit var resourceDelegate: ResourceDelegate

    @Inject
    lateinit var sharedPrefs: SharedPreferencesManager

    /**
     * viewModels() scopes the view model to this fragment and creates it lazily on first access,
     * so it keeps its state across configuration changes.
     */
    override val viewModel: DashBoardViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireContext throws if the fragment is not attached, which holds whenever onCreateView
        // runs.
        return ComposeView(requireContext()).apply {
            showBottomNavBar()
            setContent {
                DashBoardUI()
            }
        }
    }

    @Composable
    fun DashBoardUI(
        modifier: Modifier = Modifier
    ) {
        ObmeroTheme {
            // Only the top inset from innerPadding is applied, so the surface is pushed below the
            // top bar but keeps no bottom padding.
            Scaffold { innerPadding ->
                Surface(
                    modifier = modifier
                        .fillMaxSize()
                        .padding(top = innerPadding.calculateTopPadding()),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // Collection pauses while the lifecycle is below STARTED, and each new state
                    // triggers recomposition.
                    val state by viewModel.dashBoardState.collectAsStateWithLifecycle()

                    // While loading, the whole dashboard is replaced, so previously loaded content
                    // is not shown during that time.
                    if (state.isLoading) {
                        LoadingScreen()
                    } else {
                        DashBoardScreen(
                            state = state,
                            callBack = viewModel::openBookScreen,
                            onLoadMore = { viewModel.loadBooks() },
                            onAcceptTermsAndConditions = viewModel::onAcceptTermsAndConditions,
                            onDeclineTermsAndConditions = viewModel::onDeclineTermsAndConditions,
                            false
                        )
                    }
                }
            }
        }
    }
}
