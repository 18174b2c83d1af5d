/*
 * Models each phase of the subscription screen: loading, the purchase outcome, or ready with the
 * immutable list of products to offer.
 */
package com.book.obmero.presentation.subscription

import com.obmero.data.model.models.purchase.SubscriptionProduct
import kotlinx.collections.immutable.ImmutableList

sealed interface SubscriptionState {
    data object Loading: SubscriptionState
    data object PurchaseSuccess: SubscriptionState
    data object PurchaseFailed: SubscriptionState
    data class Ready(val productDetails: ImmutableList<SubscriptionProduct>): SubscriptionState
}
