/*
 * Lays out the withdrawal screen as a vertically scrolling column: a title row whose back icon
 * calls onBackPressed, then the withdrawal form, which gets the bean count and the two-string
 * withdrawal callback.
 */
package com.book.obmero.compose.withdrawfunds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class WithdrawFundsColumnContent(
    private val onBackPressed: () -> Unit,
    private val beansCount: String,
    private val onRequestWithdrawal: (String, String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // rememberScrollState keeps the scroll position across recompositions, so content taller
        // than the screen stays reachable.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleAndBackIcon {
                onBackPressed()
            }
            WithdrawContent(
                beansCount = beansCount,
                onRequestWithdrawal = onRequestWithdrawal
            )
        }
    }
}
