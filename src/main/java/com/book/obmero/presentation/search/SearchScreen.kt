/*
 * Collects the view model's UI state and input text as lifecycle-aware state and hands them, with
 * the genres, the view model and the fragment, to SearchUiContent on a full-size background
 * surface.
 */
package com.book.obmero.presentation.search

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun SearchScreen(
    viewModel: SearchViewModel,
    fragment: SearchFragment,
) {
    // Without keys, remember reads genres once and keeps that reference across recompositions.
    val genres = remember { viewModel.genres }

    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val text = viewModel.inputText.collectAsStateWithLifecycle()

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        SearchUiContent(text,uiState,genres,viewModel,fragment)
    }
}
