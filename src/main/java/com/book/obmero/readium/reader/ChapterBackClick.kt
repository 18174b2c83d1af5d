package com.book.obmero.readium.reader

/** The chapters list's back arrow: goes back to the reader. */
class ChapterBackClick(private val fragment: ReaderChaptersFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
