/*
 * Wraps a supplied callback as a () -> Unit and forwards each invocation to it.
 */
package com.book.obmero.compose.dashboard

class AcceptTermsAndConditionsAction(
    private val onAcceptTermsAndConditions: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onAcceptTermsAndConditions()
    }

}
