/*
 * Draws a full-width 48dp green button that runs the caller's onSaveChanges callback when tapped.
 * It holds no state, so all saving is left to the callback.
 */
package com.book.obmero.presentation.editbook

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.book.obmero.R
import com.book.obmero.theme.leaf
import com.book.obmero.theme.style.TextStyle

@Composable
fun EditBookSaveChanges(
    onSaveChanges : () -> Unit,
    modifier: Modifier = Modifier
){
    // Modifier order matters here. Because padding comes before clickable and background, both the
    // touch area and the green fill leave out the 24dp side insets. Because the rounded shape is
    // used only in background, taps still register in the rectangle's corners.
    Box(modifier = modifier
        .height(48.dp)
        .padding(start = 24.dp, end = 24.dp)
        .fillMaxWidth()
        .clickable(onClick = onSaveChanges)
        .background(color = leaf, shape = RoundedCornerShape(18.dp)),
        contentAlignment = Alignment.Center)
    {
        // The 12dp top and 10dp bottom padding sit inside the fixed 48dp height, and the Box then
        // centres the padded text.
        Text(
            text = stringResource(R.string.edit_book_save_changes),
            modifier = Modifier.padding(top = 12.dp, bottom = 10.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = TextStyle.h5
        )
    }
}
