/*
 * Wraps a fragment as a function that always returns that same instance.
 */
package com.book.obmero.presentation.search

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke() = fragment
}
