/*
 * Shows a genre heading above an input that cannot be typed into and only reports taps to the
 * caller. EditBookGenre keeps no state: the caller supplies onShowBottomSheet and decides what
 * happens after a tap, for example opening a sheet that lets the user pick a genre.
 */
package com.book.obmero.presentation.editbook

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.book.obmero.R
import com.book.obmero.compose.common.CustomEditText
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle

/**
 * The modifier argument is applied only to the outer Column. The heading and the field set their
 * own padding, so a caller's modifier cannot change the 32dp insets inside.
 */
@Composable
fun EditBookGenre(
    modifier: Modifier = Modifier,
    onShowBottomSheet : () -> Unit
){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A start padding of 32dp lines up the heading's left edge with the field's 32dp
        // horizontal padding below it.
        Text(
            text = stringResource(id = R.string.edit_book_genre_edt),
            modifier = Modifier.padding(start = 32.dp, top = dimensionResource(R.dimen.padding_standard )),
            color = primaryBlack,
            style = TextStyle.h5.copy(textAlign = TextAlign.Center)
        )
        Spacer(modifier = Modifier.size(8.dp))
        // The field itself is disabled; taps on it open the genre bottom sheet instead
        CustomEditText(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .clickable(onClick =  onShowBottomSheet ),
            onValueChange = {},
            hint = stringResource(R.string.edit_book_genre_hint),
            keyboardType = KeyboardType.Text,
            enabled = false,
        )
    }
}
