package com.book.obmero.presentation.editbook

import androidx.compose.runtime.Composable

import com.obmero.data.model.models.Genres

// Genres list showing every genre with a default state.
val genresBottomSheetLambda2 = @Composable {
    // Lists the Genres constants in declaration order, and choosing one does nothing.
    GenresList(
        onAddGenre = {},
        list = Genres.values().toList(),
        uiState = EditBookUiState()
    )
}
