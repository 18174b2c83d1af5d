/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.book.obmero.presentation.searchgenre

import androidx.fragment.app.Fragment

class SearchGenreViewModelsFragment(private val fragment: Fragment) : Function0<Fragment> {

    @Suppress("RemoveExplicitTypeArguments", "USELESS_CAST")
    override fun invoke(): Fragment {
        return fragment
    }
}
