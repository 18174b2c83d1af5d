/*
 * Chooses the ViewModelProvider.Factory. It uses the owner's own default factory when the owner
 * offers one, and otherwise falls back to the fragment's default factory, so some factory is
 * always returned.
 */
package com.book.obmero.presentation.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

// Function: viewModels
// SourceFile: EditUserProfileFragment.kt
class EditUserProfileFragmentViewModelsFactoryProducer(private val fragment: Fragment,
                                                       private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // The first read of the lazy delegate resolves the owner, and later reads reuse that
        // value.
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            val defaultViewModelProviderFactory = owner.defaultViewModelProviderFactory
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory
            }
        }
        // This fallback also covers owners that do not implement
        // HasDefaultViewModelProviderFactory.
        return fragment.defaultViewModelProviderFactory
    }
}
