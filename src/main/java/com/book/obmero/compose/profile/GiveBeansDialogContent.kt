/*
 * Renders the body of a dialog for giving beans to a book's author. It shows a title and subtitle
 * built from the author name and the user's bean total, then a numeric text field, then a row with
 * a send half and a dismiss half. The text field writes every edit into beanQuantity, which the
 * caller owns. The send handler gets that same state object along with onSendBeans, bookDomain and
 * onDismiss, and the dismiss handler gets only onDismiss.
 */
package com.book.obmero.compose.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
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
import com.book.obmero.theme.style.TextStyle
import com.book.obmero.theme.textWhite
import com.obmero.data.model.models.BookDomain

/**
 * Declared on ColumnScope, so it can only be called inside a Column's content. Nothing here checks
 * the typed quantity against totalBeansCount, which is used only in the subtitle and the hint.
 */
@Composable
fun ColumnScope.GiveBeansDialogContent(
    modifier: Modifier,
    bookDomain: BookDomain?,
    totalBeansCount: Int,
    beanQuantity: MutableState<String>,
    onDismiss : (isBack :Boolean) -> Unit,
    onSendBeans : (String, String?) -> Unit,
) {
    // The caller's modifier applies to this inner Column, which stacks its children from the top
    // and centers them horizontally.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // A null bookDomain makes the author argument an empty string, so the title still formats.
        Text(
            modifier= Modifier
                .padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 0.dp),
            text = stringResource(id = R.string.profile_dialog_title, bookDomain?.author ?: ""),
            textAlign = TextAlign.Center,
            style = TextStyle.h3,
            color = textWhite
        )
        // The subtitle passes its arguments as count first, then author, so the string resource
        // must use them in that order.
        Text(
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.padding_half),
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 32.dp,
                ),
            text = stringResource(R.string.profile_dialog_subtitle, totalBeansCount, (bookDomain?.author ?: "")),
            style = TextStyle.h5,
            textAlign = TextAlign.Center,
            color = textWhite
        )
        // remember has no keys, so the lambda is built once and keeps writing to the beanQuantity
        // object from the first composition.
        CustomEditText(
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.padding_standard)),
            onValueChange = remember { { quantity: String -> beanQuantity.value = quantity } },
            hint = stringResource(R.string.give_beans_edt_hint, totalBeansCount),
            keyboardType = KeyboardType.Number,
        )
        // The modifiers apply in order: height 80dp, then 24dp top padding, then the background.
        // So the leaf2 fill covers only the lower 56dp, and the top 24dp shows as a gap.
        Row(
            modifier = Modifier
                .height(80.dp)
                .padding(top = 24.dp)
                .fillMaxWidth()
                .background(color = leaf2),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A new GiveBeansSendAction is built on every recomposition and becomes the click
            // handler. It is given the beanQuantity state object, not its current text.
            Box (
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight() // 전체 Row의 높이를 꽉 채우도록 설정
                    .clickable(
                        onClick =
                            GiveBeansSendAction(
                                onSendBeans, bookDomain, onDismiss, beanQuantity
                            )
                    ),
                contentAlignment = Alignment.TopStart
            ){
                // Modifier.align(Center) overrides the Box's TopStart alignment, so the label sits
                // in the middle of its half.
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = stringResource(id = R.string.give_beans_dialog_action_positive),
                    style = TextStyle.h5,
                    color = Color.White
                )
            }
            // Both boxes have weight 1f, so they split the width left over after this 2dp divider.
            // For example, a 302dp row gives 150dp to each half.
            Divider(
                modifier = Modifier
                    .fillMaxHeight().width(2.dp),
                color = leaf
            )
            // GiveBeansDismissAction is also built during composition and is the handler.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable(
                        onClick = GiveBeansDismissAction(onDismiss)
                    ),
                contentAlignment = Alignment.TopStart
            ){
                // This label is centered the same way as the send label, so both halves line up.
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = stringResource(id = R.string.give_beans_dialog_action_negative),
                    style = TextStyle.h5,
                    color = Color.White
                )
            }
        }
    }
}
