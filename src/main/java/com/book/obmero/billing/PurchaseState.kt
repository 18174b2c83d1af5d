/*
 * Callbacks that the billing manager invokes on its registered listener as products refresh and
 * purchases load, update, succeed or fail.
 */
package com.book.obmero.billing

import com.android.billingclient.api.Purchase

interface PurchaseState {
    fun onPurchaseLoading()
    fun onPurchaseUpdated(purchases: List<Purchase>)
    fun onPurchaseFailed()
    fun onRefreshProducts()
    fun onPurchaseSuccess()
}
