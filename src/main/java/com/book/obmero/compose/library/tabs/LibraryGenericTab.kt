/*
 * Renders the library's tab contents from an already loaded LibraryUiState. ReadingTab,
 * FinishedTab, BookmarkedTab and LikedTab each pick one book list from the state and show either a
 * centred empty-section message or a lazy list of LibraryBookItem rows, each followed by a thin
 * divider. LibraryBookItem draws one book: a cover loaded through Coil, the title, author with
 * rating, reads, likes and rating counters, a reading-progress bar with a percentage, and the
 * book's tags. Data flows only downward from the state into the rows, and a tap on a row sends
 * that row's BookDomain back up through the shared callback. No state is held here, so every
 * change to the lists arrives as a new state and a recomposition.
 */
package com.book.obmero.compose.library.tabs

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.book.obmero.R
import com.book.obmero.compose.dashboard.Author
import com.book.obmero.compose.dashboard.BookTags
import com.book.obmero.presentation.states.LibraryUiState
import com.book.obmero.theme.darkGrey
import com.book.obmero.theme.lightGrey
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle
import com.book.obmero.util.round
import com.obmero.data.model.models.BookDomain
import kotlin.math.roundToInt

@Composable
fun ReadingTab(
    callback: (BookDomain) -> Unit,
    state: LibraryUiState.Loaded,
    modifier: Modifier = Modifier,
) {
    // The list is taken from the state on each composition, so a new Loaded state with a different
    // list redraws this tab.
    val readingBooks = state.readingBooks
    // An empty list replaces the whole list with a message placed 56dp below the top, rather than
    // rendering an empty LazyColumn.
    if (readingBooks.isEmpty()) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.size(56.dp))
            Text(
                stringResource(R.string.library_empty_section),
                textAlign = TextAlign.Center,
                style = TextStyle.h5,
                color = primaryBlack
            )
        }
    } else {
        // The caller's modifier goes to whichever branch is shown, either the empty-state Column
        // or this LazyColumn, so outer padding or weight applies in both cases.
        LazyColumn(
            modifier.fillMaxWidth()
        ) {
            // Items are keyed by objectId, so Compose keeps each row's state tied to its book when
            // the list reorders. Lazy lists reject duplicate keys, so objectId must be unique
            // within the list.
            items(
                count = readingBooks.size,
                key = { readingBooks[it].objectId }
            ) { index ->
                LibraryBookItem(
                    book = readingBooks[index],
                    callback = callback
                )
                // The divider is drawn after every row, including the last one. Its 18dp top
                // padding separates it from the row above it.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 18.dp)
                        .height(0.5f.dp),
                    color = lightGrey
                )
            }
        }
    }
}

@Composable
fun FinishedTab(
    callback: (BookDomain) -> Unit,
    state: LibraryUiState.Loaded,
    modifier: Modifier = Modifier,
) {
    // This tab follows the same empty-or-list layout as ReadingTab, but reads finishedBooks.
    val finishedBooks = state.finishedBooks
    if (finishedBooks.isEmpty()) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.size(56.dp))
            Text(
                stringResource(R.string.library_empty_section),
                textAlign = TextAlign.Center,
                style = TextStyle.h5,
                color = primaryBlack
            )
        }
    } else {
        LazyColumn(
            modifier.fillMaxWidth()
        ) {
            items(
                count = finishedBooks.size,
                key = { finishedBooks[it].objectId }
            ) { index ->
                LibraryBookItem(
                    book = finishedBooks[index],
                    callback = callback,
                )
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 18.dp)
                        .height(0.5f.dp),
                    color = lightGrey
                )
            }
        }
    }
}

@Composable
fun BookmarkedTab(
    callback: (BookDomain) -> Unit,
    state: LibraryUiState.Loaded,
    modifier: Modifier = Modifier,
) {
    // This tab follows the same empty-or-list layout as ReadingTab, but reads bookmarkedBooks.
    val bookmarkedBooks = state.bookmarkedBooks
    if (bookmarkedBooks.isEmpty()) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.size(56.dp))
            Text(
                stringResource(R.string.library_empty_section),
                textAlign = TextAlign.Center,
                style = TextStyle.h5,
                color = primaryBlack
            )
        }
    } else {
        LazyColumn(
            modifier.fillMaxWidth()
        ) {
            items(
                count = bookmarkedBooks.size,
                key = { bookmarkedBooks[it].objectId }
            ) { index ->
                LibraryBookItem(
                    book = bookmarkedBooks[index],
                    callback = callback,
                )
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 18.dp)
                        .height(0.5f.dp),
                    color = lightGrey
                )
            }
        }
    }
}

@Composable
fun LikedTab(
    callback: (BookDomain) -> Unit,
    state: LibraryUiState.Loaded,
    modifier: Modifier = Modifier,
) {
    // This tab follows the same empty-or-list layout as ReadingTab, but reads likedBooks.
    val likedBooks = state.likedBooks
    if (likedBooks.isEmpty()) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.size(56.dp))
            Text(
                stringResource(R.string.library_empty_section),
                textAlign = TextAlign.Center,
                style = TextStyle.h5,
                color = primaryBlack
            )
        }
    } else {
        LazyColumn(
            modifier.fillMaxWidth()
        ) {
            items(
                count = likedBooks.size,
                key = { likedBooks[it].objectId }
            ) { index ->
                LibraryBookItem(
                    book = likedBooks[index],
                    callback = callback,
                )
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 18.dp)
                        .height(0.5f.dp),
                    color = lightGrey
                )
            }
        }
    }
}

/**
 * The callback receives the same BookDomain instance that the row was drawn from. The modifier
 * applies only to the outer Row.
 */
@Composable
fun LibraryBookItem(
    book: BookDomain,
    modifier: Modifier = Modifier,
    callback: (BookDomain) -> Unit,
) {
    // clickable comes after padding in the chain, so the 16dp gap above the row is not part of the
    // tap area. The row takes only the height its content needs.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 16.dp)
            .clickable { callback(book) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val density = LocalDensity.current
        // The request size is converted from dp to pixels with the current density, so Coil
        // decodes the cover at the size it is displayed. For example, at density 2.0 the 80x128dp
        // box becomes a 160x256px request. Crossfade fades the loaded image in over the
        // placeholder.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(book.coverImage)
            .size(with(density) { 80.dp.roundToPx() }, with(density) { 128.dp.roundToPx() })
            .crossfade(true)
            .build()
        // The loading placeholder shows until the request finishes, and the empty placeholder
        // replaces it if loading fails. FillBounds stretches the image to exactly 80x128dp without
        // keeping its aspect ratio.
        AsyncImage(
            model = imageRequest,
            contentDescription = "profile",
            modifier = Modifier
                .height(128.dp)
                .width(80.dp),
            placeholder = painterResource(R.drawable.placeholder_loading),
            error = painterResource(R.drawable.placeholder_empty),
            contentScale = ContentScale.FillBounds
        )
        // The text column has a fixed 120dp height regardless of how much content it holds, and it
        // starts 16dp to the right of the cover.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(start = 16.dp)
                .height(120.dp)
        ) {
            // The title is limited to one line and ends in an ellipsis when too long, so long
            // titles do not push the rows below out of the column.
            Text(
                text = book.title.toString(),
                color = primaryBlack,
                style = TextStyle.h6,
                modifier = Modifier
                    .padding(top = 4.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The rating is passed through the util round helper with argument 1 and then turned
            // into a string, the same conversion the counters row uses below.
            Author(
                author = "${book.author}",
                rating = (book.rating).round(1).toString()
            )

            // The counters row repeats one pattern for reads, likes and rating: a 16dp icon, a 2dp
            // gap, then the value. Each group is separated from the next by 8dp. reads and likes
            // are shown exactly as the strings stored on the book.
            Row(
                modifier = Modifier
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(painter = painterResource(id = R.drawable.ic_eye_24),
                    contentDescription = "Reads",
                    modifier = Modifier.size(16.dp)
                )
                Spacer(modifier = Modifier.size(2.dp))
                Text(
                    text = book.reads,
                    color = darkGrey,
                    style = TextStyle.h7
                )

                Spacer(modifier = Modifier.size(8.dp))

                Image(painter = painterResource(id = R.drawable.icon_heart_grey),
                    contentDescription = "Reads",
                    modifier = Modifier.size(16.dp)
                )
                Spacer(modifier = Modifier.size(2.dp))
                Text(
                    text = book.likes,
                    color = darkGrey,
                    style = TextStyle.h7
                )

                Spacer(modifier = Modifier.size(8.dp))

                Image(painter = painterResource(id = R.drawable.ic_rating_full),
                    contentDescription = "Reads",
                    modifier = Modifier.size(16.dp)
                )

                Spacer(modifier = Modifier.size(2.dp))

                Text(
                    text = (book.rating).round(1).toString(),
                    color = darkGrey,
                    style = TextStyle.h7
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 0.dp,
                        bottom = dimensionResource(R.dimen.padding_small),
                        end = dimensionResource(R.dimen.padding_half),
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Progress is passed as a lambda, so the value is read when the bar is drawn. The
                // bar takes 75% of the width, leaving room for the percentage text. A white
                // indicator sits on a black track, and gapSize 0 removes the gap between them.
                LinearProgressIndicator(
                    { book.readingProgress },
                    modifier = Modifier
                        .height(6.dp)
                        .fillMaxWidth(0.75f),
                    color = Color.White,
                    trackColor = primaryBlack,
                    gapSize = 0.dp
                )
                // readingProgress is treated as a fraction: it is multiplied by 100 and rounded to
                // the nearest whole number. For example, 0.456 becomes 45.6, then 46, shown as
                // "46%". A NaN progress would make roundToInt throw.
                Text(
                    text = "${(book.readingProgress * 100).roundToInt()}%",
                    textAlign = TextAlign.Center,
                    style = TextStyle.h5,
                    color = primaryBlack
                )
            }

            // Tags sit at the bottom of the fixed-height column, spaced from the progress row by
            // the quarter padding dimension.
            BookTags(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.padding_one_quarter),
                    ),
                tags = book.tags,
            )
        }
    }
}
