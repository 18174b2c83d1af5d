package com.book.obmero.readium.epub.ratebook

import android.os.Bundle
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.book.obmero.R
import com.book.obmero.compose.common.LoadingScreen
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RateBookFragment : Hilt_RateBookFragment() {

    private val viewModel: RateBookViewModel by viewModels()

    override fun getTheme(): Int = R.style.BaseBottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setDismissWithAnimation(true)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no BOOK_ID argument nothing requests a rating, so Content keeps showing the loading
        // placeholder.
        arguments?.getString(BOOK_ID)?.let { bookId -> viewModel.getBookRating(bookId) }
    }

    override fun isScrollable(): Boolean {
        return false
    }

    @Composable
    override fun Content() {
        val rating = viewModel.rating.collectAsStateWithLifecycle().value

        // Null means the rating has not arrived yet, so no stars are shown until it does.
        if (rating != null) {
            RateContent(
                rating = rating.toFloat(),
                onRatingChange = viewModel::onUpdateRating,
            )
        } else {
            LoadingScreen(modifier = Modifier.height(142.dp))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The rating is submitted here, so closing the sheet in any way sends whatever was last
        // chosen; there is no separate confirm step.
        viewModel.onRateBook()
    }

    companion object {
        private const val BOOK_ID = "BOOK_ID"

        @JvmStatic
        fun newInstance(bookId: String) = RateBookFragment().apply {
            // Stored under the same key that onCreate reads back.
            arguments = bundleOf(BOOK_ID to bookId)
        }

        const val RATE_BOOK_FRAGMENT = "RATE_BOOK_FRAGMENT"
    }
}
