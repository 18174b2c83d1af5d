/*
 * Wraps a Play Billing client for subscriptions. create builds the client and connects; a
 * successful setup asks the registered PurchaseState to refresh, and refreshProducts loads product
 * details, caches them and emits them as SubscriptionProduct lists, then loads owned purchases.
 * purchaseProduct launches a flow from the cached details and remembers the product id, which
 * serverVerifyPurchase later uses to pick the purchase whose token goes to the repository.
 * onPurchasesUpdated stores the purchases, writes an active-subscription flag to shared
 * preferences and forwards them to the state. create must run before any method that touches the
 * lateinit client, and failed setups or disconnects reconnect with a growing delay.
 */
package com.book.obmero.billing

import android.app.Activity
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.book.obmero.purcahse.PurchaseRepository
import com.book.obmero.util.preferences.SharedPreferencesManager
import com.obmero.data.model.models.purchase.PurchaseBody
import com.obmero.data.model.models.purchase.SubscriptionProduct

import javax.inject.Inject

import kotlin.math.pow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

import timber.log.Timber

class BillingManagerImpl @Inject constructor(
    private val purchaseRepository: PurchaseRepository,
    private val subscriptionProductMapper: SubscriptionProductMapper,
    private val sharedPreferencesManager: SharedPreferencesManager
) : BillingManager, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Exponent for the reconnect delay; it grows on each retry and resets to 0 once setup
     * succeeds.
     */
    private var reconnectionCount = 0
    private lateinit var billingClient: BillingClient
    /**
     * Receives every callback; while null, before setPurchaseState or after destroy, notifications
     * are silently skipped by the ?. calls.
     */
    private var state: PurchaseState? = null
    /**
     * purchaseProduct looks products up here, so a product can be bought only after queryProducts
     * has returned its details.
     */
    private val productDetailsList: MutableSet<ProductDetails> = mutableSetOf()
    /**
     * Last id passed to purchaseProduct; serverVerifyPurchase matches purchases against it.
     */
    private var productId: String? = null
    /**
     * The one-slot buffer lets the non-suspending tryEmit in onBillingSetupFinished succeed while
     * a collector is busy; with no replay, a list emitted before anyone collects is not kept.
     */
    private val _subscriptionProducts = MutableSharedFlow<List<SubscriptionProduct>>(extraBufferCapacity = 1)
    override val subscriptionProducts: Flow<List<SubscriptionProduct>> = _subscriptionProducts
    /**
     * Latest purchase list, written both by onPurchasesUpdated and by the queryPurchases callback.
     */
    private val purchases = MutableStateFlow<List<Purchase>>(emptyList())

    override suspend fun purchaseProduct(productId: String, activity: Activity) {
        this.productId = productId
        val productDetailsParamsList = listOf(
            productDetailsList.find { it.productId == productId }?.let {
                // Takes the token of the first subscription offer; details with no subscription
                // offers give null here.
                val offerToken =
                    it.subscriptionOfferDetails?.firstOrNull()?.offerToken
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(it)
                    .setOfferToken(offerToken ?: "")
                    .build()
            // Without the product's details (none fetched, e.g. no Play Store) no flow can start.
            } ?: run { state?.onPurchaseFailed(); return }
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // An OK code only means the billing screen was launched; the outcome of the purchase
        // itself arrives later through onPurchasesUpdated.
        billingClient.launchBillingFlow(activity, billingFlowParams).apply {
            val code = responseCode
            val message = debugMessage
            Timber.d("purchaseProduct: BillingResponse $code $message")
            when (code) {
                BillingClient.BillingResponseCode.OK -> this@BillingManagerImpl.state?.onPurchaseSuccess()
                else -> this@BillingManagerImpl.state?.onPurchaseFailed()
            }
        }
    }

    override suspend fun create(context: Activity) {
        val pendingPurchasesParams = PendingPurchasesParams
            .newBuilder()
            .enableOneTimeProducts()
            .build()

        // The client reports purchase results to this object, and pending purchases of one-time
        // products are allowed.
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases(pendingPurchasesParams)
            .setListener(this)
            .build()

        // A freshly built client has normally not connected yet, so products load later, after
        // setup reports OK.
        if (!billingClient.isReady) {
            Timber.i("BillingClient start connection...")
            billingClient.startConnection(this)
        } else {
            refreshProducts()
        }
    }

    override suspend fun refreshProducts() {
        Timber.i("BillingClient refresh products...")
        // Does nothing when the client is not connected. queryProducts suspends until details
        // return; queryPurchases then starts and finishes asynchronously.
        if (billingClient.isReady) {
            Timber.i("BillingClient refreshing products...")
            queryProducts()
            queryPurchases()
        }
    }

    override fun destroy() {
        if (billingClient.isReady) {
            Timber.i("BillingClient closing connection...")
            billingClient.endConnection()
        }
        // After teardown, callbacks that still arrive reach no PurchaseState.
        state = null
    }

    override suspend fun serverVerifyPurchase(purchases: List<Purchase>) {
        // Takes the first purchase whose products include the remembered id; when none match,
        // nothing is sent for verification.
        purchases.find { purchase ->
            purchase.products.contains(productId ?: "")
        }?.let { purchase ->
            val body = PurchaseBody(
                purchase.purchaseToken,
                productId ?: ""
            )
            purchaseRepository.verifyPurchase(body)
        }
    }

    override suspend fun restorePurchase(): Boolean {
        return purchaseRepository.restorePurchase()
    }

    override fun setPurchaseState(state: PurchaseState) {
        this.state = state
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> Timber.i("BillingManager Lifecycle.Event: $event")
            Lifecycle.Event.ON_RESUME -> Timber.i("BillingManager Lifecycle.Event: $event")
            // Only ON_DESTROY acts: it tears the client down. Every other event is just logged.
            Lifecycle.Event.ON_DESTROY -> {
                destroy()
                Timber.i("BillingManager Lifecycle.Event: $event")
            }

            else -> Timber.i("BillingManager Lifecycle.Event: $event")
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {

        with(billingResult) {
            val code = responseCode
            val message = debugMessage
            // Loading is signalled first on every update, before the success or failure branch
            // runs.
            state?.onPurchaseLoading()
            when (code) {
                BillingClient.BillingResponseCode.OK -> {
                    if (purchases == null) {
                        Timber.e("onPurchasesUpdated: null purchase list")
                        state?.onPurchaseFailed()
                    } else {
                        this@BillingManagerImpl.purchases.value = purchases
                        // The flag is written to preferences before the state is told, so anything
                        // reading it from the update callback sees the new value.
                        val hasActiveSubscription = purchases.any { purchase ->
                            isSubscriptionActive(purchase)
                        }
                        sharedPreferencesManager.insertBoolean("IS_SUBSCRIPTION_ACTIVE", hasActiveSubscription)
                        state?.onPurchaseUpdated(purchases)
                    }
                }

                else -> {
                    state?.onPurchaseFailed()
                    Timber.d("onPurchasesUpdated: $code $message  purchases:$purchases")
                }
            }
        }
    }

    /**
     * A failed setup empties the product list and schedules a reconnect. A successful one resets
     * the backoff and leaves refreshing to the state, so nothing loads if no state is set.
     */
    override fun onBillingSetupFinished(result: BillingResult) {
        val responseCode = result.responseCode
        val debugMessage = result.debugMessage
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.w("Billing setup finished with result %d (%s)", responseCode, debugMessage)
            // No billing service (e.g. no Play Store): no products to list, so the screen stops loading.
            _subscriptionProducts.tryEmit(emptyList())
            retryReconnect()
        } else {
            Timber.i("Billing setup completed")
            reconnectionCount = 0
            state?.onRefreshProducts()
        }
    }

    override fun onBillingServiceDisconnected() {
        retryReconnect()
    }

    /**
     * The delay uses the count before it is incremented. Counts 0 to 6 give at most 64000 ms and
     * so wait the 120000 ms minimum; count 7 gives 2^7 × 1000 = 128000 ms, and count 8 gives
     * 256000 ms.
     */
    private fun retryReconnect() {
        // Exponential backoff in seconds, never shorter than the minimum delay
        val waitTime = maxOf(
            MIN_RECONNECTION_DELAY_MILLIS,
            2.0f.pow(reconnectionCount).toLong() * 1000
        )
        Timber.w("Billing service attempting reconnect. Delay: %d", waitTime)
        reconnectionCount++
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Runs on the main thread and reconnects the same client, whose result comes back
                // through onBillingSetupFinished.
                billingClient.startConnection(this@BillingManagerImpl)
            },
            waitTime
        )
    }

    private suspend fun queryProducts() {
        // Only the one- and six-month subscriptions are requested, so only these two can appear in
        // the product list or be bought.
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(Subscription.OneMonth.id)
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(Subscription.SixMonth.id)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        val params = QueryProductDetailsParams.newBuilder().apply {
            setProductList(productList)
        }
        billingClient.queryProductDetails(params.build()).apply {
            Timber.i("Billing product details: $this")
            // Inside apply this name is the result's nullable details list, so the cache is
            // reached through this@BillingManagerImpl. When the result has no list, nothing is
            // cached or emitted.
            productDetailsList?.let {
                this@BillingManagerImpl.productDetailsList.addAll(it)
                val products = subscriptionProductMapper.invoke(it)
                this@BillingManagerImpl._subscriptionProducts.emit(products)
            }
        }
    }

    private fun queryPurchases() {
        if (!billingClient.isReady) {
            Timber.e("queryPurchases: BillingClient is not ready")
        }
        val params = QueryPurchasesParams.newBuilder().apply {
            setProductType(
                BillingClient.ProductType.SUBS
            )
        }
        // On OK the stored list is replaced by this result, or by an empty one when nothing is
        // owned; on error the previous list stays.
        billingClient.queryPurchasesAsync(params.build()) { billingResult, purchaseList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchaseList.isNotEmpty()) {
                    this.purchases.value = purchaseList
                } else {
                    this.purchases.value = emptyList()
                }
            } else {
                Timber.e(
                    "queryPurchases: %d %s",
                    billingResult.responseCode,
                    billingResult.debugMessage
                )
            }
        }
    }

    private fun isSubscriptionActive(purchase: Purchase): Boolean {
        // True only for a purchase in the PURCHASED state that is not yet acknowledged; an
        // acknowledged purchase is counted as inactive here.
        return purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged
    }

    private companion object {
        /**
         * 2 × 60 × 1000 = 120000 ms, two minutes.
         */
        private const val MIN_RECONNECTION_DELAY_MILLIS: Long = 2 * 60 * 1000
    }
}
