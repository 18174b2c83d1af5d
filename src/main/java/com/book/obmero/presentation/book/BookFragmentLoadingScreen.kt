/*
 * Renders the shared LoadingScreen composable with its default parameters, adding nothing else.
 */
package com.book.obmero.presentation.book

import androidx.compose.runtime.Composable

import com.book.obmero.compose.common.LoadingScreen

@Composable
fun BookFragmentLoadingScreen() {
    LoadingScreen()
}
