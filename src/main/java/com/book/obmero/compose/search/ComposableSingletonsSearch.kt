/*
 * Holds a reusable composable lambda that draws the search field's hint text from a string
 * resource, in light grey with the h5 style.
 */
package com.book.obmero.compose.search

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.book.obmero.R
import com.book.obmero.theme.lightGrey
import com.book.obmero.theme.style.TextStyle

internal object ComposableSingletonsSearch {
    val lambda1: @Composable (() -> Unit) = {
        Text(text = stringResource(id = R.string.search_edt_hint), color = lightGrey, style = TextStyle.h5)
    }
}
