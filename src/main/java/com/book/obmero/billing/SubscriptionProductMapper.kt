/*
 * Turns Play Billing product details into the app's SubscriptionProduct list, one entry per input
 * in the same order. Price and currency come from the first offer's pricing phases, and both fall
 * back to empty strings when a product has no offers or phases.
 */
package com.book.obmero.billing

import com.android.billingclient.api.ProductDetails
import com.obmero.data.model.models.purchase.SubscriptionProduct
import javax.inject.Inject

class SubscriptionProductMapper @Inject constructor(){
    operator fun invoke(productDetails: List<ProductDetails>): List<SubscriptionProduct> {
        return productDetails.map {
            SubscriptionProduct(
                productId = it.productId,
                title = it.name,
                price = it.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice ?: "",
                priceCurrency = it.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceCurrencyCode ?: ""
            )
        }
    }
}
