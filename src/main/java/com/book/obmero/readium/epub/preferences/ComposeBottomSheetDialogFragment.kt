package com.book.obmero.readium.epub.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import com.book.obmero.presentation.base.composeSheetView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet whose view is a ComposeView showing [Content] in the app theme. When [isScrollable]
 * is true the content scrolls vertically. BaseBottomSheetDialogFragment is the same sheet for
 * subclasses that override isScrollable as a function.
 */
abstract class ComposeBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @Composable
    abstract fun Content()

    open val isScrollable: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeSheetView({ isScrollable }) { Content() }
}
