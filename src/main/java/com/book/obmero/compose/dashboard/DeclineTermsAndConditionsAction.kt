/*
 * Wraps a supplied callback as a () -> Unit and forwards each invocation to it.
 */
package com.book.obmero.compose.dashboard

class DeclineTermsAndConditionsAction(
    private val onDeclineTermsAndConditions: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDeclineTermsAndConditions()
    }
}
