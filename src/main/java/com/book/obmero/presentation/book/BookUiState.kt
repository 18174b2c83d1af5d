/*
 * Models the screen's state as loading, a loaded BookDomain value, or an error without details.
 */
package com.book.obmero.presentation.book

import com.obmero.data.model.models.BookDomain

sealed interface BookUiState {
    data object Loading: BookUiState
    data class Success(val data: BookDomain): BookUiState
    data object Error : BookUiState
}
