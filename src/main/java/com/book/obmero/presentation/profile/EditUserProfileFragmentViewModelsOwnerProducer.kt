/*
 * Wraps an owner-producing function and forwards each call to it, returning whatever owner it
 * yields.
 */
package com.book.obmero.presentation.profile

import androidx.lifecycle.ViewModelStoreOwner

class EditUserProfileFragmentViewModelsOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner
): () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer()
    }
}
