/*
 * Returns the ViewModelStore of the owner held in a Lazy, so the owner is resolved only when this
 * is invoked.
 */
package com.book.obmero.presentation.searchgenre

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class SearchGenreViewModelsStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {

    @Suppress("RemoveExplicitTypeArguments", "USELESS_CAST")
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
