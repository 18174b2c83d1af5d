/*
 * Shows a bottom-sheet dialog where the reader rates a book with up to five stars. On creation the
 * fragment reads the book id from its arguments and asks the view model to load that book's
 * rating. Content then collects the rating state and shows a loading placeholder until it is
 * non-null, after which it shows the star row. Star taps go straight to the view model, and the
 * rating is submitted only when the fragment is destroyed for good.
 */
package com.book.obmero.readium.epub.ratebook

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.book.obmero.R
import com.book.obmero.compose.common.LoadingScreen
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RateBookFragment : Hilt_RateBookFragment() {

    /**
     * Fragment-scoped, so the view model and its pending rating outlive a rotation of this
     * fragment.
     */
    private val viewModel: RateBookViewModel by viewModels()

    override fun getTheme(): Int = R.style.BaseBottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Dismissing slides the sheet down instead of removing it at once.
        dialog.setDismissWithAnimation(true)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a BOOK_ID argument no load is requested, so the rating state is never filled by
        // this call.
        arguments?.getString(BOOK_ID)?.let { bookId -> viewModel.getBookRating(bookId) }
    }

    override fun isScrollable(): Boolean {
        return false
    }

    @Composable
    override fun Content() {
        // Collection pauses while the lifecycle is below STARTED and resumes when it returns.
        val rating = viewModel.rating.collectAsStateWithLifecycle().value

        if (rating != null) {
            RateContent(
                modifier = Modifier,
                rating = rating.toFloat(),
                onRatingChanged = viewModel::onUpdateRating,
                onDismiss = ::dismiss,
            )
        } else {
            // A fixed 142dp height gives the sheet a set size while the rating loads.
            LoadingScreen(modifier = Modifier.height(142.dp))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A rotation destroys and recreates the fragment, so submitting there would send the
        // rating twice. A null activity counts as not changing, so the rating is still sent.
        if (activity?.isChangingConfigurations != true) {
            viewModel.onRateBook()
        }
    }

    companion object {
        private const val BOOK_ID = "BOOK_ID"

        @JvmStatic
        fun newInstance(bookId: String) = RateBookFragment().apply {
            arguments = bundleOf(BOOK_ID to bookId)
        }

        const val RATE_BOOK_FRAGMENT = "RATE_BOOK_FRAGMENT"
    }
}

@Composable
private fun RatingBar(
    rating: Float,
    modifier : Modifier =  Modifier,
    maxRating : Int = 5,
    onRatingChanged : (Float) -> Unit
){
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
        // Stars up to the current rating are drawn full; tapping a star sets the rating to its position.
        for (i in 1..maxRating){
            // With rating 3.0, stars 1 to 3 are full and stars 4 and 5 are empty. A value of 3.5
            // also fills only stars 1 to 3, because 4 <= 3.5 is false.
            Image(painterResource(if(i <= rating) R.drawable.ic_rating_full else R.drawable.ic_rate_empty), contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .clickable { onRatingChanged(i.toFloat()) }
            )
        }
    }
}

@Composable
fun RateContent(
    modifier: Modifier,
    onRatingChanged : (Float) -> Unit,
    rating : Float,
    onDismiss: () -> Unit
){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_half)))
        // This calls the fragment's dismiss, and the onDestroy that follows submits the rating.
        Image(painter = painterResource(R.drawable.icon_dialog_close), contentDescription = null, modifier = Modifier.clickable { onDismiss() })
        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_one_and_a_half)))
        Text(text = stringResource(R.string.overall_review_of_the_book), color = primaryBlack, textAlign = TextAlign.Start, style = TextStyle.h6)
        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_one_and_a_half)))
        RatingBar(rating, modifier = Modifier.fillMaxWidth(), onRatingChanged = { onRatingChanged(it) })
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.padding_double)))
    }
}
