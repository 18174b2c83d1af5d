/*
 * Supplies view model creation extras: the given producer's extras when one is passed, otherwise
 * the host activity's defaults, requiring an attached fragment.
 */
package com.book.obmero.readium.reader

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
