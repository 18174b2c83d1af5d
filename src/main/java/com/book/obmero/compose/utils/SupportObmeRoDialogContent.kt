/*
 * Builds the body of the bean-sending dialog: a centred title and subtitle, a numeric input whose
 * edits go to the caller's beanQuantity state, and a bar with two buttons. The confirm button
 * gives onSendBeans, onDismiss and beanQuantity to SendBeansClick. The cancel button calls
 * onDismiss(false) through SupportObmeRoDismissClick. All three handlers are wrapped in remember,
 * so recomposition reuses the same objects rather than building new ones.
 */
package com.book.obmero.compose.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.book.obmero.R
import com.book.obmero.compose.common.CustomEditText
import com.book.obmero.theme.leaf
import com.book.obmero.theme.leaf2
import com.book.obmero.theme.textWhite
import com.book.obmero.theme.style.TextStyle

/**
 * Dialog body, drawn in the ColumnScope passed to invoke. beanQuantity holds the typed amount and is
 * owned by the caller.
 */
internal class SupportObmeRoDialogContent(
    private val beanQuantity: MutableState<String>,
    private val onSendBeans: (String) -> Unit,
    private val onDismiss: (needRefresh: Boolean) -> Unit
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        with(columnScope) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title has no bottom padding, so the gap to the subtitle comes only from the
                // subtitle's padding_half top padding.
                Text(
                    text = stringResource(R.string.support_obmero_title),
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp
                    ),
                    color = textWhite,
                    textAlign = TextAlign.Center,
                    style = TextStyle.h3
                )
                // The 32 dp bottom padding is what separates the subtitle from the input field.
                Text(
                    text = stringResource(R.string.support_obmero_subtitle),
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = dimensionResource(R.dimen.padding_half),
                        end = 16.dp,
                        bottom = 32.dp
                    ),
                    color = textWhite,
                    textAlign = TextAlign.Center,
                    style = TextStyle.h5
                )
                // The field opens a numeric keyboard, and its hint string is formatted with 0 as
                // its argument.
                CustomEditText(
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.padding_standard)
                    ),
                    onValueChange = remember {
                        // remember has no keys here, so this object is built on the first
                        // composition and then reused on every recomposition, keeping the
                        // beanQuantity it was given then.
                        BeanQuantityChanged(beanQuantity)
                    },
                    hint = stringResource(R.string.give_beans_edt_hint, 0),
                    keyboardType = KeyboardType.Number
                )
                // Modifier order matters here. height(80.dp) comes before padding(top = 24.dp), so
                // the 80 dp includes the padding. The leaf2 background is added after the padding,
                // so it fills only the lower 56 dp (80 − 24).
                Row(
                    modifier = Modifier
                        .height(80.dp)
                        .padding(top = 24.dp)
                        .fillMaxWidth()
                        .background(leaf2)
                ) {
                    // Both boxes have weight 1F, so they share equally the width left after the 2
                    // dp divider; in a 300 dp row each box gets 149 dp.
                    Box(
                        modifier = Modifier
                            .weight(1F)
                            .fillMaxHeight()
                            .clickable(
                                onClick = remember(onSendBeans, onDismiss) {
                                    // This handler is rebuilt only when onSendBeans or onDismiss
                                    // changes identity. beanQuantity is not a key, so the state
                                    // object captured when the handler was built is the one used.
                                    SendBeansClick(
                                        onSendBeans,
                                        onDismiss,
                                        beanQuantity
                                    )
                                }
                            )
                    ) {
                        Text(
                            text = stringResource(R.string.give_beans_dialog_action_positive),
                            modifier = Modifier.align(Alignment.Center),
                            style = TextStyle.h5,
                            color = Color.White
                        )
                    }
                    // A 2 dp wide line in the leaf colour separates the two buttons.
                    VerticalDivider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(2.dp),
                        thickness = 2.dp,
                        color = leaf
                    )
                    // The cancel handler is keyed on onDismiss and always calls onDismiss(false),
                    // so cancelling never asks the caller to refresh.
                    Box(
                        modifier = Modifier
                            .weight(1F)
                            .fillMaxHeight()
                            .clickable(
                                onClick = remember(onDismiss) {
                                    SupportObmeRoDismissClick(
                                        onDismiss
                                    )
                                }
                            )
                    ) {
                        Text(
                            text = stringResource(R.string.give_beans_dialog_action_negative),
                            modifier = Modifier.align(Alignment.Center),
                            style = TextStyle.h5,
                            color = Color.White
                        )
                    }
                }
            }
        }
    }
}
