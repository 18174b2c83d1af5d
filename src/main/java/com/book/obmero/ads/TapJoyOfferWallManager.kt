/*
 * Contract for a Tapjoy placement listener that reports load results through a shared flow and
 * also shows content, checks readiness and spends currency.
 */
package com.book.obmero.ads

import com.tapjoy.TJPlacementListener
import kotlinx.coroutines.flow.MutableSharedFlow

interface TapJoyOfferWallManager: TJPlacementListener {
    val tapJoyState: MutableSharedFlow<TapJoyState>
    fun initialise()
    fun clear()
    fun showContent()
    fun isContentReady(): Boolean
    fun sendCurrency(amount:Int)
}
