/*
 * Hosts the search screen in a fragment whose view is a Compose host, with the view model injected
 * through Hilt and obtained by fragment-scoped viewModels() delegation.
 */
package com.book.obmero.presentation.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.book.obmero.theme.ObmeroTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment<SearchViewModel>() {

    /**
     * Created lazily and scoped to this fragment, so the same instance outlives configuration
     * changes while the fragment is alive.
     */
    override val viewModel: SearchViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment's view is a Compose host; the whole screen is drawn by SearchScreen.
        return content { ObmeroTheme { SearchScreen(viewModel, this@SearchFragment) } }
    }

    @Composable
    private fun SearchUI(model: SearchViewModel) {
        ObmeroTheme {
            // collectAsState turns the view model's streams into Compose State, so the content
            // recomposes when the input text or search state changes; the State objects
            // themselves, not their values, are handed to SearchUiContent.
            val inputText = model.inputText.collectAsState()
            val uiState = model.uiState.collectAsState()
            SearchUiContent(inputText, uiState, model.genres, model, this@SearchFragment)
        }
    }

    companion object {
        fun newInstance() = SearchFragment()
    }
}
