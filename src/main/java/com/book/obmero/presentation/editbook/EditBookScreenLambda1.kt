package com.book.obmero.presentation.editbook

import androidx.compose.runtime.Composable

import kotlinx.collections.immutable.persistentListOf

// Edit book screen filled with sample genres and tags, all callbacks doing nothing.
val editBookScreenLambda1 = @Composable {
    // Only genres and searchedTags are set, and other fields keep their EditBookUiState defaults.
    // Every callback is empty, so interacting never changes what is shown.
    EditBookScreen(
        state = EditBookUiState(
            genres = persistentListOf("Romance", "Horror"),
            searchedTags = persistentListOf("Magic", "Summer")
        ),
        onNavToBook = {},
        onSelectAudioFile = {},
        onSelectCoverPhoto = {},
        onNavToTags = {},
        onSearchTag = {},
        onRemoveTag = {},
        onNavToGenres = {}
    )
}
