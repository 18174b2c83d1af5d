package com.obmero.data.model.models.purchase

/**
 * A subscription plan as offered by the store; price is the formatted price text.
 */
data class SubscriptionProduct(
    val productId: String,
    val title: String,
    val price: String,
    val priceCurrency: String
)
