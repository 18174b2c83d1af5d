/*
 * Decides whether the user has a paid subscription by asking two sources, the Play Billing client
 * for owned SUBS purchases and a cloud function, and stores the OR of both answers as a boolean
 * preference. checkUserSubscriptionStatus runs the billing check first and the server check after
 * it. The billing check is a callback chain (connect, then query) turned into a suspend call. A
 * failure from either source counts as not subscribed, so one failing source never clears an
 * active answer from the other.
 */
package com.book.obmero.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.book.obmero.util.callCloudFunction
import com.book.obmero.util.preferences.SharedPreferencesManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import timber.log.Timber

class SubscriptionChecker @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sharedPreferencesManager: SharedPreferencesManager
) {
    private val params =
        PendingPurchasesParams.newBuilder()
            .enableOneTimeProducts().build()
    /**
     * Built once per instance; the purchases-updated listener does nothing because this class only
     * reads existing purchases and never starts a purchase flow.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases(params)
        .setListener { _, _ -> }
        .build()

    suspend fun checkUserSubscriptionStatus() {
        val googleResponse = checkGoogleSubscriptionStatus()
        val serverRespose = checkServerSubscriptionStatus()

        Timber.d("checkUserSubscriptionStatus googleResponse:$googleResponse serverResponse:$serverRespose")

        // Either source is enough: billing false and server true caches true, while both false or
        // both failed caches false.
        cacheSubscriptionStatus(googleResponse || serverRespose)
    }

    /**
     * Suspends until queryPurchases reports back; the continuation is resumed from the billing
     * library's callback, not from this coroutine.
     */
    private suspend fun checkGoogleSubscriptionStatus(): Boolean = suspendCancellableCoroutine {
        startBillingConnection {
            queryPurchases { isActive ->
                it.resume(isActive)
            }
        }
    }


    private fun startBillingConnection(callback: () -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // After a failed setup (e.g. no Play Store) the query answers with an error, so the
                // check ends unpaid instead of waiting forever.
                callback()
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    private fun queryPurchases(callback: (Boolean) -> Unit) {
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // True when at least one returned purchase passes isSubscriptionActive; an empty
                // list gives false.
                val isActive = purchases.any { isSubscriptionActive(it) }
                callback(isActive) // 활성화 여부를 콜백으로 전달
                Timber.d("queryPurchases isActive:$isActive")
            } else {
                callback(false) // 에러 발생 시 기본값으로 false 전달
            }
        }
    }

    private fun isSubscriptionActive(purchase: Purchase): Boolean {
        return purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged
    }

    private fun cacheSubscriptionStatus(isActive: Boolean) {
        sharedPreferencesManager.insertBoolean("IS_SUBSCRIPTION_ACTIVE", isActive)
    }

    /**
     * Any exception from the cloud call, such as having no network, is logged and treated as no
     * subscription instead of failing the whole check.
     */
    private suspend fun checkServerSubscriptionStatus(): Boolean {
        return try {
            callCloudFunction(HAS_SUBSCRIPTION, mutableMapOf())
        } catch (e: Exception) {
            Timber.d("checkServerActiveSubscription error:$e")
            false
        }
    }


    companion object {
        private const val HAS_SUBSCRIPTION = "hasSubscription"
    }
}
