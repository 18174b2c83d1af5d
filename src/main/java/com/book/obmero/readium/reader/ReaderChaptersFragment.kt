package com.book.obmero.readium.reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.createViewModelLazy
import com.book.obmero.theme.ObmeroTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * The chapters list of the open book. A picked chapter is sent as a fragment result
 * ([CHAPTER_REQUEST_KEY], its index in the table of contents under [CHAPTER_INDEX]).
 */
@AndroidEntryPoint
class ReaderChaptersFragment : Hilt_ReaderChaptersFragment() {

    /** The reader's view model, shared through the activity. */
    val viewModel: ReaderViewModel by createViewModelLazy(
        ReaderViewModel::class,
        ActivityStoreProducer(this),
        ActivityExtrasProducer(null, this),
        ActivityFactoryProducer(this)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ObmeroTheme {
                    ChaptersScreen(this@ReaderChaptersFragment)()
                }
            }
        }

    companion object {
        const val CHAPTER_REQUEST_KEY = "chapter"
        const val CHAPTER_INDEX = "index"
    }
}
