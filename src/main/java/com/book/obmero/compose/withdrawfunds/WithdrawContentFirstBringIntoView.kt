/*
 * Suspending lambda that asks a requester to scroll its content into view.
 */
package com.book.obmero.compose.withdrawfunds

import androidx.compose.foundation.relocation.BringIntoViewRequester

val WithdrawContentFirstBringIntoView: suspend (BringIntoViewRequester) -> Unit = {
    bringIntoViewRequester ->
    bringIntoViewRequester.bringIntoView()
}
