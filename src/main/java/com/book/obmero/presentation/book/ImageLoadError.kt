/*
 * Draws a fallback for an async image that failed to load: a light gray box filling the available
 * width and height, with a centered gray message from string resources.
 */
package com.book.obmero.presentation.book

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

import com.book.obmero.R
import com.book.obmero.theme.style.TextStyle

/**
 * Declared on SubcomposeAsyncImageScope so it can be called from inside a Coil
 * SubcomposeAsyncImage, where the failed State.Error is available to pass in.
 */
@Composable
fun SubcomposeAsyncImageScope.ImageLoadError(state: AsyncImagePainter.State.Error) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color.LightGray)
            .clip(RoundedCornerShape(18.dp))
    ) {
        // Centering uses the Box scope's align modifier, and the h7 style comes from the app's own
        // TextStyle object.
        Text(
            text = stringResource(R.string.image_load_error),
            modifier = Modifier.align(Alignment.Center),
            color = Color.Gray,
            style = TextStyle.h7
        )
    }
}
