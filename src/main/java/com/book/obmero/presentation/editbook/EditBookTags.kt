/*
 * Renders a labelled text field for entering a book tag. The typed text is kept in local state and
 * handed to onBookTagAdd when the trailing add icon is tapped. Whenever the field gains focus, a
 * coroutine is launched on the caller's scope to run bringIntoView on the caller's
 * BringIntoViewRequester. That requester is not attached to any element in this composable, so
 * what gets scrolled is whatever the caller attached it to.
 */
package com.book.obmero.presentation.editbook

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.book.obmero.R
import com.book.obmero.compose.common.CustomEditText
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun EditBookTags(
    modifier: Modifier = Modifier,
    onBookTagAdd: (String) -> Unit,
    scope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester
) {
    // The text survives recomposition through remember and starts as an empty string, so tapping
    // the icon before typing passes an empty string on.
    var tagValue by remember { mutableStateOf("") }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.edit_book_tags_edt),
            modifier = Modifier.padding(
                start = 32.dp,
                top = dimensionResource(id = R.dimen.padding_standard)
            ),
            style = TextStyle.h5,
            color = primaryBlack
        )
        Spacer(modifier = Modifier.size(8.dp))
        CustomEditText(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .onFocusEvent { focusState ->
                    if (focusState.isFocused) {
                        // bringIntoView is a suspend function and the onFocusEvent callback is not
                        // suspending, so the request has to run in a coroutine launched on the
                        // supplied scope.
                        scope.launch {
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                },
            hint = stringResource(id = R.string.edit_book_tags_hint),
            keyboardType = KeyboardType.Text,
            onValueChange = { tagValue = it },
            trailingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.add_circle_outline_24),
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        // Passes the latest text exactly as typed, and tagValue is not reset here.
                        onBookTagAdd(tagValue)
                    },
                )
            }
        )
    }
}
