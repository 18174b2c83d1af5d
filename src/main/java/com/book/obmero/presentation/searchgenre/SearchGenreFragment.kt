/*
 * Shows the books of one genre passed in as a fragment argument, and lets the user filter them by
 * typing or sort them by length, reads or date added. onReady reads the genre and gives it to the
 * view model, then wires the search field, the observer and the sort buttons, in that order.
 * Results come back through the view model's books LiveData as SearchSealed states, which switch
 * between the empty image and a Compose list. Each sort button keeps its own ascending flag in the
 * fragment, and setTvState highlights the clicked button while resetting the others.
 */
package com.book.obmero.presentation.searchgenre

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.book.obmero.R
import com.book.obmero.compose.dashboard.BookItem
import com.book.obmero.compose.dashboard.BooksContent
import com.book.obmero.databinding.FragmentSearchGenreBinding
import com.book.obmero.model.BookItem as BookItemModel
import com.book.obmero.model.SearchSealed
import com.book.obmero.util.ResourceDelegate
import com.book.obmero.util.remove
import com.book.obmero.util.show
import com.obmero.data.model.models.GenreDto
import com.obmero.data.model.models.Search
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList

@AndroidEntryPoint
class SearchGenreFragment :
    Hilt_SearchGenreFragment<FragmentSearchGenreBinding, SearchGenreViewModel>() {

    companion object {
        private const val GENRE_TYPE = "GENRE_TYPE"

        /**
         * The genre is stored as a Parcelable under GENRE_TYPE; onReady reads it with
         * requireArguments, so a fragment created without arguments throws there.
         */
        fun newInstance(genre: GenreDto): SearchGenreFragment = SearchGenreFragment().apply {
            val bundle = Bundle().apply {
                putParcelable(GENRE_TYPE, genre)
            }
            arguments = bundle
        }
    }

    private var genreDto: GenreDto? = null

    @Inject
    lateinit var resourceDelegate: ResourceDelegate
    override val viewModel: SearchGenreViewModel by viewModels()

    override val layoutId: Int = R.layout.fragment_search_genre

    private var listOfTv: MutableList<AppCompatTextView> = mutableListOf()
    private var isLengthAscending = true
    private var isReadsAscending = true
    private var isAddedAscending = true

    @Suppress("DEPRECATION")
    override fun onReady(savedInstanceState: Bundle?) {
        val bundle = requireArguments()
        // The typed getParcelable overload exists only from API 33; older versions use the
        // deprecated untyped call with a safe cast, so a missing or mistyped value gives null and
        // every later genre-dependent call is skipped.
        genreDto = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(GENRE_TYPE, GenreDto::class.java)
        } else {
            bundle.getParcelable(GENRE_TYPE) as? GenreDto
        }

        genreDto?.let {
            viewModel.updateUI(it)
        }

        searchBookDb()
        observeBooks()
        initViews()
    }

    private fun initViews() = with(binding) {
        // This list must be filled before any click, because setTvState resets every other view
        // held in it.
        listOfTv = mutableListOf(genreLengthTv, genreReadsTv, genreAddedTv)

        // Each sort option flips its own order on every click
        genreLengthTv.setOnClickListener {
            setTvState(it as? AppCompatTextView)
            genreDto?.type?.let { type ->
                this@SearchGenreFragment.viewModel.getBooksBy(
                    type = type,
                    search = Search.Length,
                    isAscending = isLengthAscending
                )
            }
            // The flag flips after the request is sent, so the first click sorts ascending and the
            // second descending. Flags are never reset, so choosing Reads and then Length again
            // continues Length from where it stopped.
            isLengthAscending = !isLengthAscending
        }
        genreReadsTv.setOnClickListener {
            setTvState(it as? AppCompatTextView)
            genreDto?.type?.let { type ->
                this@SearchGenreFragment.viewModel.getBooksBy(
                    type = type,
                    search = Search.Reads,
                    isAscending = isReadsAscending
                )
            }
            isReadsAscending = !isReadsAscending
        }
        genreAddedTv.setOnClickListener {
            setTvState(it as? AppCompatTextView)
            genreDto?.type?.let { type ->
                this@SearchGenreFragment.viewModel.getBooksBy(
                    type = type,
                    search = Search.DateAdded,
                    isAscending = isAddedAscending
                )
            }
            isAddedAscending = !isAddedAscending
        }

        // The first load asks for Search.Genre ascending, and no button is highlighted until one
        // is clicked.
        genreDto?.type?.let { type ->
            this@SearchGenreFragment.viewModel.getBooksBy(
                type = type,
                search = Search.Genre,
                isAscending = true
            )
        }
    }

    /**
     * Matching is by view id: the clicked view gets a mint background and white text, and every
     * other tracked view gets a white background and dark grey text. A null argument does nothing.
     */
    private fun setTvState(tv: AppCompatTextView?) = tv?.let {
        tv.setBackgroundResource(R.drawable.rounded_corner_50_mint)
        tv.setTextColor(resourceDelegate.getColor(R.color.white))
        listOfTv.filter {
            it.id != tv.id
        }.forEach {
            it.setBackgroundResource(R.drawable.rounded_corner_50_white)
            it.setTextColor(resourceDelegate.getColor(R.color.dark_grey))
        }
    }

    /**
     * Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed rather
     * than when the fragment is.
     */
    private fun observeBooks() = viewModel.books.observe(viewLifecycleOwner) {
        when (it) {
            is SearchSealed.ShowBooks -> {
                binding.searchGenreEmptyIv.remove()
                binding.searchGenreCompose.show()
                showBooks(it.list)
            }

            // ShowGenres leaves both views as they are.
            SearchSealed.ShowGenres -> {

            }

            SearchSealed.ShowNoBooks -> {
                binding.searchGenreEmptyIv.show()
                binding.searchGenreCompose.remove()
            }
        }
    }

    private fun showBooks(list: List<BookItemModel>) {
        binding.searchGenreCompose.apply {
            // Each new list calls setContent again on the same view, replacing the previous
            // content. The strategy disposes the composition when the view tree's lifecycle is
            // destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Paging is off here, since isLoadingMore is false and onLoadMore does nothing, so
                // the whole list is shown at once. A tap on a book passes it to openBookScreen.
                BooksContent(
                    items = list.toImmutableList(),
                    isLoadingMore = false,
                    onLoadMore = {},
                    itemContent = { book ->
                    BookItem(
                        book = book,
                        callback = viewModel::openBookScreen
                    )
                })
            }
        }
    }

    private fun searchBookDb() = with(binding.searchGenreEdt) {
        addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // Wrapped in wildcards for a LIKE match
                    val query = "%$text%"
                    // Every keystroke sends a query, for example "sea" becomes "%sea%". Nothing is
                    // sent when the fragment has no genre type.
                    genreDto?.type?.let { type ->
                        viewModel.searchBookDb(query, type)
                    }
                }

                override fun afterTextChanged(s: Editable?) = Unit
            }
        )
    }
}
