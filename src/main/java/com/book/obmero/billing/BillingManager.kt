/*
 * Declares the billing contract: a Flow of subscription products, client setup and teardown,
 * launching a purchase, server verification, restore and a PurchaseState listener. It extends
 * LifecycleEventObserver so it can be registered on a lifecycle.
 */
package com.book.obmero.billing

import android.app.Activity

import androidx.lifecycle.LifecycleEventObserver

import com.android.billingclient.api.Purchase
import com.obmero.data.model.models.purchase.SubscriptionProduct

import kotlinx.coroutines.flow.Flow

interface BillingManager : LifecycleEventObserver {

    val subscriptionProducts: Flow<List<SubscriptionProduct>>

    suspend fun create(context: Activity)

    suspend fun refreshProducts()

    fun destroy()

    suspend fun purchaseProduct(productId: String, activity: Activity)

    suspend fun serverVerifyPurchase(purchases: List<Purchase>)

    suspend fun restorePurchase(): Boolean

    fun setPurchaseState(state: PurchaseState)
}
