/*
 * Adapts an owner-producing lambda into a class, and each call runs that lambda again.
 */
package com.book.obmero.presentation.search

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer.invoke()
}
