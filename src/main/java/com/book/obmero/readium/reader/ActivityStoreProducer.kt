/*
 * Hands back the host activity's ViewModelStore, so view models obtained through the fragment are
 * scoped to that activity.
 */
package com.book.obmero.readium.reader

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val thisActivityViewModels: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
