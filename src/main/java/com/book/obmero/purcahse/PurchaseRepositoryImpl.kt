/*
 * Implements the purchase contract with Parse Cloud Code. Verification starts a cloud function
 * without waiting for it, while restoring asks the server whether a subscription exists and caches
 * the answer in shared preferences.
 */
package com.book.obmero.purcahse

import com.book.obmero.util.callCloudFunction
import com.book.obmero.util.preferences.SharedPreferencesManager
import com.parse.FunctionCallback
import com.parse.ParseCloud
import com.obmero.data.model.models.purchase.PurchaseBody
import timber.log.Timber
import javax.inject.Inject

class PurchaseRepositoryImpl @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager
) : PurchaseRepository{
    override fun verifyPurchase(body: PurchaseBody) {
        val params = HashMap<String, Any>()
        // A missing token is sent as an empty string rather than left out of the parameters.
        params[PURCHASE_TOKEN] = body.purchaseToken ?: ""
        params[PRODUCT_ID] = body.subscriptionId
        // The result is only logged, so callers get no success or failure signal.
        ParseCloud.callFunctionInBackground(SET_SUBSCRIPTION_ANDROID,params, FunctionCallback<Any> { _, exception ->
            if(exception==null) Timber.d("verifyPurchase Success")
            else Timber.d("verifyPurchase Failed:${exception.message}")

        })

    }

    override suspend fun restorePurchase(): Boolean {
        return try{
            val params = mutableMapOf<String,Any>()
            val subCheck = callCloudFunction<Boolean>(HAS_SUBSCRIPTION,params)
            // Stores the server answer under a fixed key before returning it.
            sharedPreferencesManager.insertBoolean("IS_SUBSCRIPTION_ACTIVE",subCheck)
            subCheck
        }catch(e: Exception){
            // Any exception yields false, and a failed cloud call leaves the stored flag
            // unchanged.
            Timber.d("restorePurchase error:$e")
            false
        }
    }

    companion object{
        const val SET_SUBSCRIPTION_ANDROID = "setSubscriptionAndroid"
        const val PRODUCT_ID = "productId"
        const val PURCHASE_TOKEN = "purchaseToken"
        private const val HAS_SUBSCRIPTION = "hasSubscription"

    }
}
