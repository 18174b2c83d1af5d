/*
 * Supplies CreationExtras for a view model lookup: an explicit producer's result wins, then the
 * owner's default extras, else empty extras.
 */
package com.book.obmero.presentation.searchgenre

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class SearchGenreViewModelsExtras(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {

    @Suppress("RemoveExplicitTypeArguments", "USELESS_CAST")
    override fun invoke(): CreationExtras {
        // ownerDelegate is read only when extrasProducer is null or returns null.
        return extrasProducer?.invoke()
            ?: ownerDelegate.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
                else CreationExtras.Empty
            }
    }
}
