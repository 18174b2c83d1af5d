/*
 * Suspending lambda that suspends while the requester scrolls its attached element into view.
 */
package com.book.obmero.compose.withdrawfunds

import androidx.compose.foundation.relocation.BringIntoViewRequester

val WithdrawContentSecondBringIntoView: suspend (BringIntoViewRequester) -> Unit = {
    bringIntoViewRequester ->
    bringIntoViewRequester.bringIntoView()
}
