/*
 * Picks the ViewModelProvider.Factory for a view model lookup: the owner's default factory when
 * the owner offers one, otherwise the fragment's default factory.
 */
package com.book.obmero.presentation.searchgenre

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class SearchGenreViewModelsFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    @Suppress("RemoveExplicitTypeArguments", "USELESS_CAST")
    override fun invoke(): ViewModelProvider.Factory {
        // A plain ViewModelStoreOwner yields null here, which the elvis operator replaces with the
        // fragment fallback.
        return ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory
            else null
        }
            ?: fragment.defaultViewModelProviderFactory
    }
}
