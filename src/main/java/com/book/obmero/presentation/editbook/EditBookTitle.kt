/*
 * Renders the book-title editor: a label, a small gap, then a text field. The field shows the
 * title passed in by the caller. Each edit is only forwarded through onBookTitleChange and is not
 * stored here. When the field gains focus, a coroutine on the supplied scope asks the
 * BringIntoViewRequester to scroll into view. That has an effect only when the requester is
 * attached to a layout element by the caller.
 */
package com.book.obmero.presentation.editbook

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.book.obmero.R
import com.book.obmero.compose.common.CustomEditText
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun EditBookTitle(
    modifier: Modifier = Modifier,
    onBookTitleChange: (String) -> Unit,
    title: String,
    scope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester
) = Column(modifier = modifier) {
    Text(
        stringResource(R.string.edit_book_title_edt),
        modifier = Modifier.padding(
            start = 32.dp,
            top = dimensionResource(id = R.dimen.padding_standard)
        ),
        style = TextStyle.h5.copy(textAlign = TextAlign.Center),
        color = primaryBlack,
    )
    // Fixed 8dp gap separating the label from the field below it.
    Spacer(modifier = Modifier.size(8.dp))
    CustomEditText(
        modifier = Modifier
            .padding(horizontal = 32.dp)
            .onFocusEvent { event ->
                if (event.isFocused) {
                    // bringIntoView is a suspend function, while the focus callback is not, so it
                    // must be launched on the caller's scope.
                    scope.launch {
                        bringIntoViewRequester.bringIntoView()
                    }
                }
            },
        onValueChange = {
            onBookTitleChange(it)
        },
        value = title,
        keyboardType = KeyboardType.Text
    )
}
