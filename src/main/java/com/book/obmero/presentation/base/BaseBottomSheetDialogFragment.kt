package com.book.obmero.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.book.obmero.theme.ObmeroTheme
import com.book.obmero.util.conditional
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet whose view is a ComposeView showing [Content] in the app theme. When [isScrollable]
 * is true the content scrolls vertically.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @Composable
    abstract fun Content()

    open fun isScrollable(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeSheetView(::isScrollable) { Content() }
}

/** A sheet's view: a ComposeView showing [content] in the app theme, scrolling vertically when [scrollable]. */
internal fun BottomSheetDialogFragment.composeSheetView(scrollable: () -> Boolean, content: @Composable () -> Unit): View =
    ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ObmeroTheme {
                val scrollState = rememberScrollState()
                Box(Modifier.conditional(scrollable()) { verticalScroll(scrollState) }) { content() }
            }
        }
    }
