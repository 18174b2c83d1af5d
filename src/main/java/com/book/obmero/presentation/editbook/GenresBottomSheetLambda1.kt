package com.book.obmero.presentation.editbook

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

// Default drag handle of the genres bottom sheet.
val genresBottomSheetLambda1 = @Composable {
    // Uses the stock Material 3 handle with no custom size or color.
    BottomSheetDefaults.DragHandle()
}
