/*
 * Adapts a ViewModelStoreOwner producer to Function0, forwarding each invocation so the producer
 * runs again on every call.
 */
package com.book.obmero.presentation.searchgenre

import androidx.lifecycle.ViewModelStoreOwner

class SearchGenreViewModelsOwner(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {

    @Suppress("RemoveExplicitTypeArguments", "USELESS_CAST")
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
