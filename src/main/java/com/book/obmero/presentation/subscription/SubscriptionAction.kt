/*
 * Sealed set of subscription actions, so a when over them can be exhaustive; only
 * UpdateSubscription carries data, the other five are singleton objects.
 */
package com.book.obmero.presentation.subscription

import com.book.obmero.billing.Subscription

sealed interface SubscriptionAction {
    data class UpdateSubscription(val subscription: Subscription) : SubscriptionAction
    data object Subscribe : SubscriptionAction
    data object Close : SubscriptionAction
    data object RestorePurchase : SubscriptionAction
    data object PrivacyPolicy : SubscriptionAction
    data object TermsOfService : SubscriptionAction
}
