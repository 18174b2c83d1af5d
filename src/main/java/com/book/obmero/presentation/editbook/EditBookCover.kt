/*
 * Shows a book cover image with an edit label laid over it, inside a fixed 100 by 154 dp box.
 * EditBookCover loads the image from a string through Coil and reports taps on the image through
 * onEditBookCover. EditBookPill draws the edit label in the same box, on top of the image.
 */
package com.book.obmero.presentation.editbook

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.book.obmero.R
import com.book.obmero.theme.leaf
import com.book.obmero.theme.style.TextStyle
import com.book.obmero.theme.textWhite

@Composable
fun EditBookCover(
    modifier: Modifier = Modifier,
    coverImage: String?,
    onEditBookCover: () -> Unit,
) {
    Box(
        modifier = modifier
            .height(154.dp)
            .width(100.dp)
    ) {
        val context = LocalContext.current
        // The image is loaded with Coil, passing coverImage through unchanged as the request data,
        // and crossfade makes it fade in once loaded.
        val imageRequest = ImageRequest.Builder(context)
            .data(coverImage)
            .crossfade(true)
            .build()

        // The interaction source is remembered so it survives recomposition. With indication set
        // to null, taps on the cover show no ripple.
        val interactionSource = remember { MutableInteractionSource() }

        // FillBounds stretches the image to fill its bounds and ignores the aspect ratio.
        // placeholder_loading shows while loading, and placeholder_empty shows if the load fails.
        AsyncImage(
            model = imageRequest,
            contentDescription = "profile",
            modifier = Modifier
                .align(Alignment.Center)
                .padding(top = 8.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onEditBookCover() }
                ),
            placeholder = painterResource(R.drawable.placeholder_loading),
            error = painterResource(R.drawable.placeholder_empty),
            contentScale = ContentScale.FillBounds
        )
        // The pill is declared after the image, so it is drawn on top, centred over the cover.
        EditBookPill(
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@Composable
private fun EditBookPill(
    modifier: Modifier = Modifier,
) {
    // The label is drawn on a leaf-coloured background with 18 dp rounded corners.
    Box(
        modifier = modifier
            .background(leaf, RoundedCornerShape(18.dp))
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 10.dp, vertical = 4.dp),
            text = stringResource(R.string.settings_edit_book),
            color = textWhite,
            maxLines = 1,
            style = TextStyle.h6
        )
    }
}
