/*
 * Calls the wrapped producer and casts its result to a view model store owner, failing at runtime
 * when it is not one.
 */
package com.book.obmero.readium.epub.commentbook

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
