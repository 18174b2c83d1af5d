/*
 * Hosts a Compose screen for editing a book that arrives through the fragment arguments.
 * onCreateView reads the book and hands it to the view model before setting content. The screen
 * then renders from the view model's UI state flow, collected with lifecycle awareness, and sends
 * edits, tag and genre removals and saves back to the view model. Local Compose state toggles a
 * genre bottom sheet, and a save is blocked with a snackbar while the cover consent flag is false.
 * Cover images come from a document picker registered in onViewCreated.
 */
package com.book.obmero.presentation.editbook

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.book.obmero.R
import com.book.obmero.theme.ObmeroTheme
import com.obmero.data.model.models.BookDomain
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EditBookFragment : Hilt_EditBookFragment<EditBookViewModel>() {

    /**
     * Assigned only in onViewCreated, so calling onEditBookCover before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gallery: ActivityResultLauncher<Array<String>>

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * while the fragment lives.
     */
    override val viewModel: EditBookViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val bundle = requireArguments()
        // The typed getParcelable overload is only available from API 33 on
        val book = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(EDIT_BOOK, BookDomain::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(EDIT_BOOK) as? BookDomain
        }
        // The book is set before any content is composed, so the first collected state can already
        // reflect it. newInstance(null) leads here with null.
        viewModel.setBookData(book)
        return ComposeView(requireContext()).apply {
            setContent {
                ObmeroTheme {
                    // remember keeps the same host across recompositions, so the snackbar
                    // coroutine and SnackbarHost share one instance.
                    val snackbarHostState = remember { SnackbarHostState() }
                    val scope = rememberCoroutineScope()
                    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                    Scaffold(
                        snackbarHost = { SnackbarHost(snackbarHostState) },
                    ) { innerPadding ->
                        var showBottomSheet by remember {
                            mutableStateOf(false)
                        }
                        // The sheet is composed only while the flag is true. The flag uses
                        // remember rather than saved state, so it resets when the composition is
                        // recreated.
                        if (showBottomSheet) {
                            // The same view model callback adds or removes a genre. The screen
                            // also uses it for genre removal.
                            EditBookGenresBottomSheet(
                                onDismiss = { showBottomSheet = false },
                                onAddGenre = viewModel::onAddOrRemoveGenres,
                                genres = viewModel.getGenres(),
                                uiState = uiState,
                            )
                        }
                        // The Scaffold's top inset is applied here and its bottom inset goes to
                        // the screen itself.
                        Surface(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(top = innerPadding.calculateTopPadding()),
                            color = MaterialTheme.colorScheme.background,
                        ) {
                            // stringResource is composable, so the message is resolved here rather
                            // than inside the coroutine.
                            val error = stringResource(R.string.edit_book_book_cover_error)
                            EditBookScreen(
                                modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding()),
                                uiState = uiState,
                                onBackPressed = viewModel::onBackPressed,
                                onUpdateUiState = viewModel::onUpdateUiState,
                                onSaveChanges = {
                                    scope.launch {
                                        // uiState is read when save is tapped. With consent false,
                                        // only the suspending snackbar shows and nothing is saved.
                                        // That suspension is why the check runs inside
                                        // scope.launch.
                                        when {
                                            !uiState.consentBookCover -> snackbarHostState.showSnackbar(
                                                error,
                                            )

                                            else -> viewModel.onSaveChanges()
                                        }
                                    }
                                },
                                onRemoveTag = viewModel::onRemoveTag,
                                onRemoveGenre = viewModel::onAddOrRemoveGenres,
                                onShowBottomSheet = { showBottomSheet = true },
                                onEditBookCover = { onEditBookCover() },
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration must happen before the fragment is started, and onViewCreated runs before
        // onStart. The picker returns a null uri when the user cancels, which leaves the cover
        // unchanged.
        gallery = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) viewModel.updateBookCover(uri, requireContext().contentResolver)
        }
    }

    fun onEditBookCover() {
        // The MIME filter limits the picker to image documents.
        gallery.launch(arrayOf("image/*"))
    }

    companion object {

        private const val EDIT_BOOK = "EDIT_BOOK"

        /**
         * A null book is stored as a null parcelable, which onCreateView reads back as null.
         */
        fun newInstance(book: BookDomain?): EditBookFragment {
            return EditBookFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EDIT_BOOK, book)
                }
            }
        }
    }
}
