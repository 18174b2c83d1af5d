/*
 * Renders the shared EmptyAnimation composable with its content aligned to the center.
 */
package com.book.obmero.presentation.book

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.book.obmero.compose.common.EmptyAnimation

@Composable
fun BookFragmentEmptyAnimation() {
    EmptyAnimation(
        alignment = Alignment.Center
    )
}
