/*
 * A producer function that returns the fragment it was given on every call, without any lookup.
 */
package com.book.obmero.presentation.profile

import androidx.fragment.app.Fragment

// Function: viewModels
// SourceFile: EditUserProfileFragment.kt
class EditUserProfileFragmentViewModelsFragment(private val fragment: Fragment): () -> Fragment {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
