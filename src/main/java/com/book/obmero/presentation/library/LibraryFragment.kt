/*
 * Shows the user's library as a Compose screen driven by the view model's state. The state picks
 * what is shown: a loading screen while loading, or the library screen for a loaded or an empty
 * library. Taps on a book go through openBook, which drops null books and passes the rest to the
 * view model.
 */
package com.book.obmero.presentation.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.book.obmero.compose.common.LoadingScreen
import com.book.obmero.compose.library.LibraryScreen
import com.book.obmero.presentation.states.LibraryUiState
import com.book.obmero.theme.ObmeroTheme
import com.obmero.data.model.models.BookDomain
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LibraryFragment : Hilt_LibraryFragment<LibraryViewModel>() {

    override val viewModel: LibraryViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ObmeroTheme {
                    Scaffold { innerPadding ->
                        Surface(
                            modifier = Modifier.fillMaxSize().padding(top = innerPadding.calculateTopPadding()),
                            color = MaterialTheme.colorScheme.background,
                        ) {
                            // Collection pauses while the lifecycle is below STARTED; each new
                            // state re-runs the choice below.
                            val state by viewModel.state.collectAsStateWithLifecycle()
                            // An empty library shows the same tabs, each with its empty-section text.
                            when (val current = state) {
                                LibraryUiState.Loading -> LoadingScreen()
                                // A Loaded state built from its default arguments serves the empty
                                // case, so LibraryScreen needs no separate empty entry point.
                                LibraryUiState.Empty -> LibraryScreen(LibraryUiState.Loaded(), callBack = ::openBook)
                                is LibraryUiState.Loaded -> LibraryScreen(current, callBack = ::openBook)
                            }
                        }
                    }
                }
            }
        }

    /**
     * Receives taps from LibraryScreen; a null book does nothing instead of opening a screen.
     */
    private fun openBook(book: BookDomain?) {
        book?.let(viewModel::openBookScreen)
    }

    companion object {
        /**
         * Needs no arguments, since the screen's content comes entirely from the view model.
         */
        fun newInstance() = LibraryFragment()
    }
}
