/*
 * Resolves the lazily produced owner on the first call and returns its ViewModelStore. Later calls
 * reuse that resolved owner.
 */
package com.book.obmero.presentation.profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class EditUserProfileFragmentViewModelsStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
