package com.book.obmero.readium.reader

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.book.obmero.ObmeroApplication
import com.book.obmero.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The EPUB reader of one book (opened beforehand by [ReaderRepository]): it shows
 * [EpubReaderFragment], and the chapters list over it on request.
 */
@AndroidEntryPoint
class ReaderActivity : Hilt_ReaderActivity() {

    private val model: ReaderViewModel by viewModels()

    private val readerFragment: EpubReaderFragment
        get() = supportFragmentManager.findFragmentByTag(READER_FRAGMENT_TAG) as EpubReaderFragment

    // ReaderViewModel is built from the book opened for this activity, not by Hilt.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ReaderViewModel.createFactory(
            (application as ObmeroApplication).analytics,
            application as ObmeroApplication,
            ReaderActivityContract.parseIntent(this)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reader)

        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.activity_container, EpubReaderFragment::class.java, Bundle(), READER_FRAGMENT_TAG)
            }
        }

        model.activityChannel.receive(this) { event ->
            when (event) {
                ReaderViewModel.Event.ChaptersNavigationRequest -> showChapters()
                is ReaderViewModel.Event.OpeningError -> {
                    Toast.makeText(this, event.exception.message, Toast.LENGTH_LONG).show()
                    finish()
                }
                is ReaderViewModel.Event.Failure -> event.error.show(this)
                // No DRM here.
                ReaderViewModel.Event.OpenDrmManagementRequested -> {}
            }
        }

        // A chapter picked in the chapters list: the reader goes there and the list closes.
        supportFragmentManager.setFragmentResultListener(ReaderChaptersFragment.CHAPTER_REQUEST_KEY, this) { _, result ->
            readerFragment.navigator.go(model.publication.tableOfContents[result.getInt(ReaderChaptersFragment.CHAPTER_INDEX)])
            supportFragmentManager.popBackStack()
        }
    }

    /** The chapters list is added over the hidden reader, which keeps its state; back returns to it. */
    private fun showChapters() {
        supportFragmentManager.commit {
            hide(readerFragment)
            add(R.id.activity_container, ReaderChaptersFragment::class.java, Bundle(), CHAPTERS_FRAGMENT_TAG)
            addToBackStack(CHAPTERS_FRAGMENT_TAG)
        }
    }

    fun setDarkTextStatusBar() {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }

    override fun finish() {
        model.logChaptersRead()
        // The book screen closes the book when the reader returns it.
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    companion object {
        private const val READER_FRAGMENT_TAG = "reader"
        private const val CHAPTERS_FRAGMENT_TAG = "chapters"
    }
}
