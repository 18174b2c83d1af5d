package com.book.obmero.readium.reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.book.obmero.databinding.FragmentReaderBinding
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.readium.r2.navigator.epub.EpubNavigatorFragment
import org.readium.r2.navigator.input.InputListener
import org.readium.r2.navigator.input.TapEvent

/**
 * The reader screen around the navigator: the reader layout, where the locator the navigator
 * reports goes (the book's progression, chapters read, the finished book) and taps that toggle
 * the bars.
 */
abstract class BaseReaderFragment : Fragment() {

    abstract var readerViewModel: ReaderViewModel

    abstract var navigator: EpubNavigatorFragment

    protected lateinit var binding: FragmentReaderBinding

    private var bookFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The navigator is added into the reader's root; its page fills the screen under the bars.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is EpubNavigatorFragment) {
                    v.layoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }
        }, false)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an open book the reader is closing: nothing is read, so nothing is saved.
        if (readerViewModel.readerInitData !is EpubReaderInitData) return
        navigator.addInputListener(object : InputListener {
            override fun onTap(event: TapEvent): Boolean {
                readerViewModel.onShowButtons()
                return true
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            navigator.currentLocator.debounce(LOCATOR_DEBOUNCE_MS).collect { locator ->
                readerViewModel.saveProgression(locator)
                readerViewModel.calculateChaptersRead(locator)
                if (!bookFinished && (locator.locations.totalProgression ?: 0.0) >= FINISHED_PROGRESSION) {
                    bookFinished = true
                    readerViewModel.bookRepository.updateFinishedBooks(readerViewModel.objectId)
                }
            }
        }
    }

    companion object {
        private const val LOCATOR_DEBOUNCE_MS = 100L
        /** The library counts a book as finished from this progression on. */
        private const val FINISHED_PROGRESSION = 0.99
    }
}
