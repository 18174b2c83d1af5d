package com.obmero.data.model.models.purchase

/**
 * A store purchase sent to the server for verification.
 */
data class PurchaseBody(
    val purchaseToken: String?,
    val subscriptionId: String
)
