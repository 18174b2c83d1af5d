/*
 * Shows a book's detail screen: the cover with a blurred copy behind it, title, summary, author
 * row, tag chips and rating pill, under a collapsing app bar whose scroll fades and restyles the
 * header controls. The arguments carry an optional preloaded BookDomain and an optional id.
 * onReady draws the preloaded book at once, asks the view model to load the book, and draws it
 * again each time uiState reports Success. One-shot view model events show error snackbars, open a
 * book after a successful import, and launch the reader activity; when the reader returns, its
 * result tells the view model to close that book.
 */
package com.book.obmero.presentation.book

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.book.obmero.R
import com.book.obmero.ads.ObmeRoAdsManager
import com.book.obmero.compose.book.AuthorImageName
import com.book.obmero.databinding.FragmentBookBinding
import com.book.obmero.readium.reader.ReaderActivityContract
import com.book.obmero.theme.ObmeroTheme
import com.book.obmero.util.ResourceDelegate
import com.book.obmero.util.round
import com.book.obmero.util.showSnackBar
import com.google.android.material.appbar.AppBarLayout
import com.obmero.data.model.models.BookDomain
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class BookFragment : Hilt_BookFragment<FragmentBookBinding, BookViewModel>() {

    @Inject
    lateinit var resourceDelegate: ResourceDelegate
    /**
     * Assigned only in onReady, so handleEvent can launch the reader only after onReady has run;
     * earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var readerLauncher: ActivityResultLauncher<ReaderActivityContract.Arguments>
    override val viewModel: BookViewModel by viewModels()
    @Inject
    lateinit var adsManager: ObmeRoAdsManager


    companion object {

        /**
         * Bundle keys shared by newInstance, which writes them, and onReady, which reads them.
         */
        private const val BOOK = "BOOK"
        private const val BOOK_ID = "BOOK_ID"

        /**
         * Stored in bookBackBtn.tag to record which header style is showing, so drawables are
         * swapped only when the collapse fraction crosses the threshold, not on every offset
         * callback.
         */
        private const val TAG_UP = "tag up"
        private const val TAG_DOWN = "tag down"

        /**
         * Collapse fractions: above 0.6 the header turns grey, 0.4 to 0.6 fades the back button
         * and helper view, and 0.5 to 0.6 fades the rating pill.
         */
        private const val OFFSET_06 = 0.6
        private const val OFFSET_05 = 0.5
        private const val OFFSET_04 = 0.4

        /**
         * Either value may be null; a null book leaves the screen empty until the load succeeds.
         */
        fun newInstance(bookDomain: BookDomain?, bookId: String?): BookFragment {
            val fragment = BookFragment()
            val args = Bundle()
            args.putParcelable(BOOK, bookDomain)
            args.putString(BOOK_ID, bookId)
            fragment.arguments = args
            return fragment
        }
    }

    override val layoutId: Int = R.layout.fragment_book


    override fun onReady(savedInstanceState: Bundle?) {
        // On API 33 and above the typed getParcelable is used; older versions use the untyped call
        // plus a safe cast, so a value of another type becomes null.
        val bookArgument: BookDomain? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(BOOK, BookDomain::class.java)
        } else {
            @Suppress("DEPRECATION")
            (requireArguments().getParcelable<Parcelable>(BOOK) as? BookDomain)
        }
        // An explicit id wins over the preloaded book's objectId; with neither, an empty string is
        // passed to getBook.
        val bookId = requireArguments().getString(BOOK_ID) ?: bookArgument?.objectId ?: ""
        viewModel.getBook(bookId)

        // Drawing the preloaded book now keeps the screen filled while the load runs.
        if (bookArgument != null) {
            initViews(bookArgument)
            updateUI(bookArgument)
        }

        // Events are received through viewLifecycleOwner, so they are tied to the view's
        // lifecycle.
        viewModel.channel.receive(viewLifecycleOwner) {
            handleEvent(it)
        }

        // The reader returns the same Arguments it was launched with; a null result skips closing,
        // and a failure in closeBook is logged instead of thrown.
        readerLauncher =
            registerForActivityResult(ReaderActivityContract()) { arguments: ReaderActivityContract.Arguments? ->
                if (arguments != null) {
                    try {
                        viewModel.closeBook(objectId = arguments.bookId)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }

        onChangeViewsState()
        observeBookUpdates()
    }

    /**
     * Ads are cleared when the fragment itself is destroyed, which can happen later than its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        adsManager.clear()
    }

    /**
     * Runs for the preloaded book and again on every Success, resetting the click listener and
     * replacing the composed content each time.
     */
    fun initViews(
        book: BookDomain
    ) = with(binding) {
        bookNextBtn.setOnClickListener { this@BookFragment.viewModel.startReading() }
        setImages(book.coverImage)
        bookTitle.text = book.title
        bookText.text = book.summary?.trim()

        setTags(book)
    }


    fun updateUI(book: BookDomain) = with(binding) {
        bookRatingPill.text = round(book.rating, 1).toString()
    }

    private fun setTags(bookDomain: BookDomain) {
        binding.bookTags.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
            // outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ObmeroTheme {
                    Column {
                        // The author row opens the author's profile.
                        AuthorImageName(bookDomain) { this@BookFragment.viewModel.onOpenProfile() }
                        BookTagChips(bookDomain = bookDomain)
                    }
                }
            }
        }
    }


    private fun setImages(coverImage: String?) {
        binding.bookMainIv.apply {
            this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            this.setContent {
                ObmeroTheme {
                    BookImage(
                        coverImage = coverImage,
                        contentDescription = stringResource(id = R.string.cd_book_image)
                    )
                }
            }
        }

        binding.bookBlurIv.apply {
            this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            this.setContent { ObmeroTheme { BookBlurImage(coverImage = coverImage) } }
        }
    }

    private fun onChangeViewsState() {
        // For example, an offset of -300 with a totalScrollRange of 600 gives 0.5, which fades the
        // back button and rating pill halfway.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // Collapsed fraction of the app bar, from 0 (expanded) to 1 (collapsed)
            val percent = (abs(verticalOffset)
                .toFloat()) / (appBarLayout.totalScrollRange
                .toFloat())
            onChangeViews(offset = percent)
            alphaAnimateRatingPill(offset = percent)
        })
    }

    private fun observeBookUpdates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts from the current state when the view
            // returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    when (state) {

                        // The overlay shows the error content, and a generic snackbar is shown as
                        // well.
                        BookUiState.Error -> {
                            binding.composeView.apply {
                                visibility = View.VISIBLE
                                setViewCompositionStrategy(
                                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                                )
                                setContent {
                                    BookErrorContent()
                                }
                            }
                            activity?.showSnackBar(
                                message = resourceDelegate.getString(id = R.string.generic_toast_error)
                            )
                        }

                        BookUiState.Loading -> {
                            binding.composeView.apply {
                                visibility = View.VISIBLE
                                setViewCompositionStrategy(
                                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                                )
                                setContent {
                                    BookLoadingContent()
                                }
                            }
                        }

                        is BookUiState.Success -> {
                            binding.composeView.apply {
                                // Hides the loading or error overlay before binding the loaded
                                // book.
                                visibility = View.GONE
                            }
                            updateUI(state.data)
                            initViews(book = state.data)
                        }

                    }
                }
            }
        }
    }

    private fun onChangeViews(
        offset: Float
    ) {
        // The tag check makes each style swap happen once per crossing; an offset of exactly 0.6
        // matches neither branch and keeps the current style.
        if (offset > OFFSET_06 && binding.bookBackBtn.tag != TAG_UP) {
            binding.bookBackBtn.setImageResource(R.drawable.icon_back_grey)
            binding.bookHelperView.setBackgroundResource(R.drawable.rounded_corner_50_grey)
            binding.bookBackBtn.tag = TAG_UP
        } else if (offset < OFFSET_06 && binding.bookBackBtn.tag != TAG_DOWN) {
            binding.bookBackBtn.setImageResource(R.drawable.icon_back_transparent)
            binding.bookHelperView.setBackgroundResource(R.drawable.rounded_corner_50_white_30_opacity)
            binding.bookBackBtn.tag = TAG_DOWN
        }

        if (offset in OFFSET_04..OFFSET_06) {
            // Alpha falls to 0 as the offset nears 0.6, for example 0.5 gives 1.0 and 0.55 gives
            // 0.5; past 0.6 the alpha returns to 1 with the grey drawables.
            val calculation: Float = (abs(offset - OFFSET_06).toFloat()) * 10
            binding.bookHelperView.alpha = calculation
            binding.bookBackBtn.alpha = calculation
        } else {
            binding.bookBackBtn.alpha = 1f
            binding.bookHelperView.alpha = 1f
        }
    }


    private fun alphaAnimateRatingPill(
        offset: Float
    ) {
        binding.bookRatingPill.alpha = if (offset in OFFSET_05..OFFSET_06) {
            // For example, 0.5 gives 1, 0.55 gives 0.5 and 0.6 gives 0; the pill is hidden above
            // 0.6 and fully shown below 0.5.
            val calculation: Float = (OFFSET_06.minus(offset)).toFloat() * 10
            calculation
        } else if (offset > OFFSET_06) {
            0f
        } else {
            1f
        }

    }

    /**
     * Handles one-shot view model events; any event type not listed here is ignored.
     */
    private fun handleEvent(event: BookViewModel.Event) {
        when (event) {
            is BookViewModel.Event.OpenPublicationError -> {
                val message = event.error.message
                // Only the message is logged; the user sees the generic error snackbar.
                Timber.d("OpenBookError:$message")
                activity?.showSnackBar(
                    message = resourceDelegate.getString(id = R.string.generic_toast_error)
                )
            }

            is BookViewModel.Event.LaunchReader -> {
                // The open is logged before the reader is launched, using the same book id the
                // result callback later passes to closeBook.
                viewModel.logOpenBook(event.arguments.bookId)
                readerLauncher.launch(event.arguments)
            }

            is BookViewModel.Event.ImportPublicationError -> {
                activity?.showSnackBar(
                    message = resourceDelegate.getString(id = R.string.generic_toast_error)
                )
            }

            // A finished import goes straight on to opening the publication.
            BookViewModel.Event.ImportPublicationSuccess -> {
                viewModel.openBook()
            }

            else -> {}
        }
    }

}
