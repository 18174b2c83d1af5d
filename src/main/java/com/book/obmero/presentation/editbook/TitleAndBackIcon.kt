/*
 * Builds a header row with a back icon pinned to the start edge and the edit-book title string
 * centred in the same Box. The whole row, not only the icon, calls onBackPressed.
 */
package com.book.obmero.presentation.editbook

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.book.obmero.R
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle

@Composable
fun TitleAndBackIcon(onBackPressed: () -> Unit) {
    // clickable comes before padding and fillMaxWidth, so the click area spans the full padded
    // width. A tap on the title also triggers onBackPressed.
    Box(
        modifier = Modifier
            .clickable { onBackPressed() }
            .padding(
                start = dimensionResource(id = R.dimen.padding_standard),
                end = dimensionResource(id = R.dimen.padding_one_and_a_half)
            )
            .fillMaxWidth(),
    ) {
        // The icon sits at CenterStart and the text at Center of the same Box. The title is
        // therefore centred on the full width, not on the space left after the icon.
        Image(
            painter = painterResource(id = R.drawable.icon_back),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
        )
        // The top padding of padding_one_quarter pushes the title slightly below the icon's
        // vertical centre.
        Text(
            text = stringResource(id = R.string.edit_book_title),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    top = dimensionResource(id = R.dimen.padding_one_quarter)
                ),
            color = primaryBlack,
            style = TextStyle.h3
        )
    }
}
