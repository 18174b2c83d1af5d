/*
 * Renders the library screen from a loaded LibraryUiState: a vertically scrolling column holding a
 * title, a card for the book currently being read and a four-tab pager of book lists. The same
 * callback reaches the card and every tab, so a tap anywhere hands a BookDomain, possibly null,
 * back to the caller. The outer scroll state is shared with a nested-scroll connection on the
 * pager. An upward drag inside a tab therefore first scrolls the title and card out of view before
 * the tab's own content moves. One pager state is shared by the tab row and the pager so both show
 * the same page.
 */
package com.book.obmero.compose.library

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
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
import com.book.obmero.compose.common.Tabs
import com.book.obmero.model.TabItem
import com.book.obmero.presentation.states.LibraryUiState
import com.book.obmero.theme.darkGrey
import com.book.obmero.theme.leaf
import com.book.obmero.theme.mint
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.shapes
import com.book.obmero.theme.style.TextStyle
import com.obmero.data.model.models.BookDomain
import kotlin.math.roundToInt

/**
 * Takes only the Loaded state, so other states must be handled before this is called; everything
 * the screen reports upward goes through callBack.
 */
@Composable
fun LibraryScreen(
    state: LibraryUiState.Loaded,
    modifier: Modifier = Modifier,
    callBack: (domain: BookDomain?) -> Unit,
) {
    // BoxWithConstraints supplies the viewport height used below to give the pager column a
    // bounded height inside the scrolling column.
    BoxWithConstraints {
        // Held outside the Column so the verticalScroll modifier and the nested-scroll connection
        // act on the same scroll position.
        val scrollState = rememberScrollState()
        Column(
            modifier = modifier
                .fillMaxWidth()
                .verticalScroll(scrollState),
        ) {
            Spacer(modifier = Modifier.size(16.dp))
            LibraryTitle()
            LibraryReadingBookCard(state.currentReadingBook, callback = callBack)
            // A child of a verticalScroll column is measured with unbounded height, so
            // fillMaxHeight alone could not size the pager. Pinning this column to the viewport
            // height means that, once the title and card have scrolled away, the tab row and pager
            // fill exactly one screen. The 16 dp horizontal padding here insets both the tabs and
            // the pages.
            Column(modifier = Modifier.height(this@BoxWithConstraints.maxHeight).padding(horizontal = 16.dp, vertical = 0.dp)) {
                // The page count is fixed at 4 and must match the size of tabs, because each page
                // index is used directly to index that list in the pager below.
                val pagerState = rememberPagerState(pageCount = { 4 })
                // Order here sets the order of tabs and pages: index 0 is Bookmarked and index 3
                // is Liked. The list is rebuilt on each recomposition with the current state and
                // callback.
                val tabs = listOf(
                    TabItem.Bookmarked(callback = callBack, state = state),
                    TabItem.Finished(callback = callBack, state = state),
                    TabItem.Reading(callback = callBack, state = state),
                    TabItem.Liked(callback = callBack, state = state),
                )
                Spacer(modifier = Modifier.size(16.dp))
                // Tabs receives the same pagerState as the pager, so the selected tab and the
                // visible page stay in step.
                Tabs(tabs, pagerState)
                // Upward scrolls are consumed by the outer column before the pager content.
                val connection: NestedScrollConnection = remember {
                    // Remembered once, but it reads scrollState on every call, so it always acts
                    // on the current outer scroll position.
                    object : NestedScrollConnection {
                        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                            // A positive y (finger moving down, toward earlier content) is left
                            // entirely to the page content, and the outer column only scrolls with
                            // whatever the child leaves over afterwards. Otherwise the outer
                            // column takes as much as it can: with available.y of -30 px and 10 px
                            // of outer scroll left, dispatchRawDelta(30) returns 10, this returns
                            // y = -10 and the child receives the remaining -20 px. The sign flips
                            // are needed because the scroll value grows as content moves up while
                            // the drag delta is negative.
                            return if (available.y > 0) Offset.Zero else Offset(
                                x = 0f,
                                y = -scrollState.dispatchRawDelta(-available.y),
                            )
                        }
                    }
                }
                // The nested-scroll modifier sits on the pager so every vertical scroll from a
                // page's content passes through the connection first. Top alignment keeps short
                // pages at the top of the viewport-height area instead of centring them.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxHeight().nestedScroll(connection),
                    verticalAlignment = Alignment.Top,
                ) {
                    // it is the page index from 0 to 3, chosen by the pager state.
                    tabs[it].screen()
                }
            }
        }
    }
}

/**
 * The 16 dp side padding matches the insets of the card and the pager column.
 */
@Composable
fun LibraryTitle(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.library_title),
        modifier = modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
        color = primaryBlack,
        style = TextStyle.h3,
    )
}

/**
 * Draws four pill-shaped labels spread evenly across the width; the first is filled mint with
 * white text and the other three are white with dark grey text. None has a click handler, so they
 * only display their label strings.
 */
@Composable
fun LibraryButtons(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {
        // The box is clipped to a 30 dp rounded shape before the background is drawn, so the fill
        // follows the pill outline; the text padding is 2 dp larger at the top than at the bottom.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(30.dp))
                .background(color = mint),
        ) {
            Text(
                text = stringResource(id = R.string.library_rating),
                modifier = Modifier
                    .padding(start = 10.dp, top = 6.dp, end = 10.dp, bottom = 4.dp)
                    .align(Alignment.Center),
                color = Color.White,
                style = TextStyle.h6,
            )
        }
        Box(
            modifier = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(30.dp))
                .background(color = Color.White),
        ) {
            Text(
                text = stringResource(id = R.string.library_length),
                modifier = Modifier
                    .padding(
                        start = 10.dp,
                        top = 6.dp,
                        end = 10.dp,
                        bottom = 4.dp,
                    )
                    .align(Alignment.Center),
                color = darkGrey,
                style = TextStyle.h6,
            )
        }
        Box(
            modifier = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(30.dp))
                .background(color = Color.White),
        ) {
            Text(
                text = stringResource(id = R.string.library_reads),
                modifier = Modifier
                    .padding(
                        start = 10.dp,
                        top = 6.dp,
                        end = 10.dp,
                        bottom = 4.dp,
                    )
                    .align(Alignment.Center),
                color = darkGrey,
                style = TextStyle.h6,
            )
        }
        Box(
            modifier = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(30.dp))
                .background(color = Color.White),
        ) {
            Text(
                text = stringResource(id = R.string.library_added),
                modifier = Modifier
                    .padding(
                        start = 10.dp,
                        top = 6.dp,
                        end = 10.dp,
                        bottom = 4.dp,
                    )
                    .align(Alignment.Center),
                color = darkGrey,
                style = TextStyle.h6,
            )
        }
    }
}

/**
 * Shows the current book's cover, title, author and reading progress in a tappable card. A null
 * domain still renders the card, with empty text and 0% progress, and a tap then passes null to
 * the callback.
 */
@Composable
fun LibraryReadingBookCard(domain: BookDomain?, modifier: Modifier = Modifier, callback: (domain: BookDomain?) -> Unit) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
            .clickable {
                callback(domain)
            },
        shape = shapes.medium,
        colors = CardDefaults.cardColors(
            containerColor = leaf,
        ),
    ) {
        Row(
            modifier = Modifier.padding(
                start = 24.dp,
                top = dimensionResource(id = R.dimen.padding_standard),
                end = 12.dp,
                bottom = dimensionResource(id = R.dimen.padding_standard),
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val context = LocalContext.current
            // A null cover image is passed to Coil as the data. The cover is decoded at the pixel
            // size of the 70 x 104 dp slot below.
            val density = LocalDensity.current
            // At a density of 2.0 this asks Coil for 140 x 208 px; at 3.0, for 210 x 312 px.
            val request = ImageRequest.Builder(context)
                .data(domain?.coverImage)
                .size(with(density) { 70.dp.roundToPx() }, with(density) { 104.dp.roundToPx() })
                .crossfade(true)
                .build()
            // The placeholder drawable shows while the request runs and the error drawable when it
            // fails. FillBounds stretches the cover to exactly 70 x 104 dp without keeping its
            // aspect ratio.
            AsyncImage(
                model = request,
                contentDescription = "profile",
                modifier = Modifier
                    .height(104.dp)
                    .width(70.dp),
                placeholder = painterResource(R.drawable.placeholder_loading),
                error = painterResource(R.drawable.placeholder_empty),
                contentScale = ContentScale.FillBounds,
            )
            Column(modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)) {
                // Title and author are each cut to one line with an ellipsis, so long values
                // cannot push the progress row out of the card; a null domain gives empty strings.
                Text(
                    text = domain?.title ?: "",
                    modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
                    style = TextStyle.h5,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    text = domain?.author ?: "",
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = dimensionResource(id = R.dimen.padding_half),
                        bottom = 0.dp,
                    ),
                    style = TextStyle.h6,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 0.dp,
                            top = dimensionResource(id = R.dimen.padding_half),
                            end = dimensionResource(id = R.dimen.padding_half),
                            bottom = 10.dp,
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The bar takes three quarters of the row width, and SpaceBetween pushes the
                    // percentage text to the end of the space left over.
                    LinearProgressIndicator(
                        progress = { domain?.readingProgress ?: 0f },
                        modifier = Modifier.fillMaxWidth(0.75f),
                        color = Color.White,
                        trackColor = primaryBlack,
                        gapSize = 0.dp,
                    )
                    // readingProgress is treated as a fraction: 0.426 becomes 42.6 and rounds to
                    // 43%, and a null domain shows 0%.
                    Text(
                        text = "${((domain?.readingProgress ?: 0f) * 100).roundToInt()}%",
                        textAlign = TextAlign.Center,
                        style = TextStyle.h5,
                    )
                }
            }
        }
    }
}
