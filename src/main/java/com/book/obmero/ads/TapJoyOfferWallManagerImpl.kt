/*
 * Loads a single Tapjoy offerwall placement and reports the result through tapJoyState. initialise
 * creates the placement and requests its content. The SDK then calls back here, and the
 * content-ready and failure callbacks emit Success or Failure. Dismissing the wall clears the
 * placement, so initialise must run again before the next showContent.
 */
package com.book.obmero.ads

import androidx.core.os.bundleOf
import com.book.obmero.util.analytics.Analytics
import com.book.obmero.util.analytics.AnalyticsEvent
import com.tapjoy.TJActionRequest
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJSpendCurrencyListener
import com.tapjoy.Tapjoy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class TapJoyOfferWallManagerImpl
@Inject constructor(
    private val processScope: CoroutineScope,
    private val analytics: Analytics,
) :
    TapJoyOfferWallManager {

    // Set between initialise and clear. While it is null, showContent does nothing and
    // isContentReady returns false.
    private var placement: TJPlacement? = null

    // This flow has no replay and no buffer, so a result emitted while nothing is collecting is
    // dropped.
    override val tapJoyState: MutableSharedFlow<TapJoyState> = MutableSharedFlow()

    override fun initialise() {
        Timber.d("Tapjoy: init")

        // Stops a second request while a placement exists; after clear, a fresh placement is
        // created.
        if (placement == null) {
            placement = Tapjoy.getPlacement("Offerwall", this)
            placement?.requestContent()
        }
    }

    override fun onRequestSuccess(tjPlacement: TJPlacement?) {
        Timber.d("Tapjoy: onRequestSuccess ")

    }

    override fun onRequestFailure(tjPlacement: TJPlacement?, error: TJError?) {
        analytics.logEvent(
            AnalyticsEvent.TapJoyError,
            bundleOf("tapJoyErrorMessage" to error?.message.toString())
        )
        Timber.d("Tapjoy: onRequestFailure error:$error ")

        // Listener callbacks are not suspending, so the suspending emit is launched in
        // processScope.
        processScope.launch {
            tapJoyState.emit(TapJoyState.Failure)
        }
    }

    override fun onContentReady(tjPlacement: TJPlacement?) {
        Timber.d("Tapjoy: onContentReady")

        processScope.launch {
            tapJoyState.emit(TapJoyState.Success)
        }
    }

    override fun onContentShow(tjPlacement: TJPlacement?) {
        Timber.d("Tapjoy: onContentShow")
    }


    override fun onContentDismiss(tjPlacement: TJPlacement?) {
        Timber.d("Tapjoy: onContentDismiss")

        // After this, showing the wall again needs another initialise call and a new content
        // request.
        clear()
    }

    override fun onPurchaseRequest(
        tjPlacement: TJPlacement?,
        request: TJActionRequest?,
        productId: String?
    ) {
        Timber.d("Tapjoy: onPurchaseRequest")
    }

    override fun onRewardRequest(
        tjPlacement: TJPlacement?,
        request: TJActionRequest?,
        itemId: String?,
        credits: Int
    ) {
        Timber.d("Tapjoy: onRewardRequest credits:$credits itemId:$itemId")
    }

    override fun onClick(tjPlacement: TJPlacement?) {
        Timber.d("Tapjoy: onClick")

    }

    override fun clear(){
        placement = null
    }

    override fun showContent(){
        this.placement?.showContent()
    }

    override fun isContentReady(): Boolean {
        Timber.d("Tapjoy: isContentReady:${this.placement?.isContentReady()}")
        // A null placement, whether before initialise or after dismissal, counts as not ready.
        return this.placement?.isContentReady() ?: false
    }

    override fun sendCurrency(amount: Int) {
        // The listener only logs the currency name and new balance, or the error; the caller
        // receives nothing back.
        Tapjoy.spendCurrency(
            amount,
            object : TJSpendCurrencyListener {
                override fun onSpendCurrencyResponse(currencyName: String, balance: Int) {
                    Timber.d("Tapjoy spendCurrency $currencyName: $balance")
                }

                override fun onSpendCurrencyResponseFailure(error: String) {
                    Timber.d("Tapjoy spendCurrency error: $error")
                }
            },
        )
    }
}
