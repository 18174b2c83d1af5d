/*
 * Renders a labelled, multi-line text field for a book summary and keeps it visible when it gains
 * focus. The caller owns the summary text: it passes it in as summary and receives each edit
 * through onBookSummaryChange. On focus, the field launches a coroutine on the supplied scope.
 * That coroutine asks the supplied BringIntoViewRequester to scroll whatever layout the caller
 * attached it to onto the screen.
 */
package com.book.obmero.presentation.editbook

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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

/**
 * The shown text always comes from the summary argument, so an edit appears only after the caller
 * stores it and recomposes with the new value.
 */
@Composable
fun EditBookSummary(
    modifier: Modifier = Modifier,
    onBookSummaryChange: (String) -> Unit,
    summary: String,
    scope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment =  Alignment.Start
    ) {
        // The label uses the same 32.dp start inset as the field's horizontal padding, so the two
        // line up.
        Text(
            text = stringResource(R.string.edit_book_summary_edt),
            modifier = Modifier
                .padding(
                    start = 32.dp,
                    top = dimensionResource(id = R.dimen.padding_standard),
                ),
            color = primaryBlack,
            style = TextStyle.h5.copy(textAlign = TextAlign.Center),
            )
        Spacer(modifier = Modifier.size(8.dp))
        CustomEditText(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .onFocusEvent { focusState ->
                    if (focusState.isFocused) {
                        // bringIntoView is a suspend function and the focus callback cannot
                        // suspend, so it runs in a coroutine launched on the caller's scope.
                        scope.launch {
                            // Bring item into view when focused
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                },
            onValueChange = onBookSummaryChange,
            keyboardType = KeyboardType.Text,
            maxLines = 15,
            height = 132.dp,
            value = summary,
        )
    }
}
