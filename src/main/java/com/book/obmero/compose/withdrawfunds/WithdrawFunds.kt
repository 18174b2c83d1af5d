/*
 * Builds a withdrawal screen: a tappable back header above a form that collects an email and a
 * bean quantity as raw strings and passes both to the caller when the button is tapped.
 * WithdrawFundsUI applies the app theme and a Surface, then stacks TitleAndBackIcon over
 * WithdrawContent. WithdrawContent holds the two text states and one BringIntoViewRequester. It
 * shares that requester with WithdrawButton, so focusing either field asks the button to be
 * brought into view. No validation happens here: the strings reach onRequestWithdrawal exactly as
 * typed.
 */
package com.book.obmero.compose.withdrawfunds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.book.obmero.R
import com.book.obmero.compose.common.CustomEditText
import com.book.obmero.theme.ObmeroTheme
import com.book.obmero.theme.darkGrey
import com.book.obmero.theme.leaf
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle
import kotlinx.coroutines.launch

/**
 * beansCount is only formatted into the header text. onRequestWithdrawal receives its arguments as
 * (quantity, email), because WithdrawContent passes them in that order.
 */
@Composable
fun WithdrawFundsUI(
    beansCount: String,
    onRequestWithdrawal: (String, String) -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ObmeroTheme {
        Surface(
            modifier = modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.background
        ) {
            Column {
                TitleAndBackIcon(onBackPressed)
                WithdrawContent(
                    beansCount = beansCount,
                    onRequestWithdrawal = onRequestWithdrawal
                )
            }
        }
    }
}

@Composable
fun WithdrawContent(
    beansCount: String,
    modifier: Modifier = Modifier,
    onRequestWithdrawal: (String, String) -> Unit,
) {
    // The button carries this requester, and both fields' focus handlers call it. Focusing a field
    // therefore asks the ancestors to show the button, not the focused field.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // bringIntoView is a suspend function, so the focus callbacks launch it in this scope. The
    // scope is cancelled when WithdrawContent leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both values survive recomposition through remember, but they are not saved across
        // configuration changes. They start empty, so tapping the button before typing sends ("",
        // "").
        var beanQuantity by remember { mutableStateOf("") }
        var payPalEmail by remember { mutableStateOf("") }
        Text(
            text = stringResource(R.string.withdraw_beans_count, beansCount),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_standard)),
            color = primaryBlack,
            style = TextStyle.h5.copy(textAlign = TextAlign.Center),
        )
        Text(
            text = stringResource(R.string.withdraw_description),
            modifier = Modifier.padding(dimensionResource(R.dimen.padding_standard)),
            color = darkGrey,
            style = TextStyle.b4.copy(textAlign = TextAlign.Center),
        )
        // Only onValueChange is wired, so payPalEmail follows what the user types and nothing here
        // pushes a value back into the field.
        CustomEditText(
            modifier = Modifier
                // Keep the withdraw button visible while the field is being edited
                .onFocusEvent { event ->
                    if (event.isFocused) {
                        // A launch happens on each focus gain. Losing focus does nothing.
                        coroutineScope.launch {
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                }
                .padding(horizontal = 16.dp),
            onValueChange = {
                payPalEmail = it
            },
            hint = stringResource(R.string.withdraw_paypal_email, 0),
            keyboardType = KeyboardType.Text
        )
        Spacer(modifier = Modifier.size(16.dp))
        // The number keyboard only shapes input. beanQuantity stays a String and is neither parsed
        // nor range-checked here, so values such as "" or "007" reach onRequestWithdrawal
        // unchanged.
        CustomEditText(
            modifier = Modifier
                .onFocusEvent { event ->
                    if (event.isFocused) {
                        coroutineScope.launch {
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                }
                .padding(horizontal = 16.dp),
            onValueChange = {
                beanQuantity = it
            },
            hint = stringResource(R.string.give_beans_edt_hint, 0),
            keyboardType = KeyboardType.Number
        )
        Text(
            text = stringResource(R.string.withdraw_requirement_description),
            modifier = Modifier.padding(dimensionResource(R.dimen.padding_one_and_a_half)),
            color = darkGrey,
            style = TextStyle.b4.copy(textAlign = TextAlign.Center),
        )
        // The lambda reads the state when tapped, so the callback gets whatever the fields hold at
        // that moment, quantity first and then email.
        WithdrawButton(bringIntoViewRequester) {
            onRequestWithdrawal(beanQuantity, payPalEmail)
        }
    }
}

@Composable
fun WithdrawButton(
    bringIntoViewRequester: BringIntoViewRequester,
    modifier: Modifier = Modifier,
    callback: () -> Unit
) {
    val paddingStart = dimensionResource(R.dimen.padding_standard)
    val paddingEnd = dimensionResource(R.dimen.padding_standard)
    // Padding comes before clickable and background in this chain. As a result, the start, top and
    // end margins neither respond to taps nor get the rounded fill.
    Box(
        modifier = modifier
            .padding(
                start = paddingStart,
                top = dimensionResource(R.dimen.padding_one_and_a_half),
                end = paddingEnd
            )
            .fillMaxWidth()
            .clickable {
                callback()
            }
            .background(
                color = leaf,
                shape = RoundedCornerShape(18.dp)
            )
            .bringIntoViewRequester(bringIntoViewRequester),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.withdraw_request_withdrawal),
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.padding_three_quarter),
                bottom = dimensionResource(R.dimen.padding_ten)
            ),
            color = Color.White,
            style = TextStyle.h4,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
internal fun TitleAndBackIcon(onBackPressed: () -> Unit) {
    // Here clickable comes before padding, so the whole full-width header, including its 48.dp top
    // inset, triggers onBackPressed, not just the icon.
    Box(
        modifier =
            Modifier
                .clickable { onBackPressed() }
                .padding(
                    start = dimensionResource(R.dimen.padding_standard),
                    top = 48.dp,
                    end = dimensionResource(R.dimen.padding_one_and_a_half)
                )
                .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Because contentDescription is null, accessibility services get no label for the back
        // icon. The title is the only text in this tappable box.
        Image(
            painter = painterResource(id = R.drawable.icon_back),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterStart)
        )
        // The title is centered in the full-width Box, independently of the icon, so its position
        // does not shift with the icon's width.
        Text(
            text = stringResource(R.string.withdraw_beans),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    top = dimensionResource(R.dimen.padding_one_quarter)
                ),
            color = primaryBlack,
            style = TextStyle.h3
        )
    }
}
