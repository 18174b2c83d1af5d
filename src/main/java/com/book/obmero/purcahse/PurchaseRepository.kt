/*
 * Contract for sending purchases for verification and restoring subscription state.
 */
package com.book.obmero.purcahse

import com.obmero.data.model.models.purchase.PurchaseBody

interface PurchaseRepository {
    fun verifyPurchase(body: PurchaseBody)
    suspend fun restorePurchase(): Boolean
}
