/*
 * Builds the dashboard screen: a greeting, a card showing either the book being read or a
 * suggestion, and a tab strip above a horizontal pager of book lists, all inside one vertically
 * scrolling column. DashBoardScreen takes its data from a single DashBoardState and passes its
 * callbacks down to the card and to the TabItem pages. A nested scroll connection links the pager
 * to the outer column's scroll state, so upward drags push the header off screen before the page
 * content scrolls. BookItem, Author and BookTags draw a single book row with its cover, counters
 * and tag chips.
 */
package com.book.obmero.compose.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.book.obmero.R
import com.book.obmero.compose.common.Tabs
import com.book.obmero.compose.profile.CustomAlertDialog
import com.book.obmero.model.TabItem
import com.book.obmero.presentation.states.DashBoardState
import com.book.obmero.theme.darkGrey
import com.book.obmero.theme.leaf
import com.book.obmero.theme.lightestGrey
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.textWhite
import com.book.obmero.theme.style.TextStyle
import com.book.obmero.util.round
import com.com.obmero.database.user.User
import com.obmero.data.model.models.BookDomain
import kotlin.math.roundToInt

@Composable
fun DashBoardScreen(
    state: DashBoardState,
    callBack: (BookDomain?) -> Unit,
    onLoadMore: () -> Unit,
    onAcceptTermsAndConditions: () -> Unit,
    onDeclineTermsAndConditions: () -> Unit,
    showSuggestion: Boolean,
    modifier: Modifier = Modifier
) {
    // BoxWithConstraints supplies the maxHeight used below to give the pager a bounded height.
    // Inside verticalScroll the height constraint is unbounded, so a pager filling its height
    // would otherwise have no finite size.
    BoxWithConstraints {

        // This scroll state is shared by the outer column's verticalScroll and the nested scroll
        // connection, which moves the column directly through it.
        val scrollState = rememberScrollState()


        // The dialog is composed on every recomposition while the flag is false, so it only goes
        // away once one of the callbacks causes the state to report acceptance.
        if (!state.hasAcceptedTermsAndConditions) {
            CustomAlertDialog(
                positiveAction = R.string.dialog_action_accept,
                negativeAction = R.string.dialog_action_decline,
                title = stringResource(R.string.accept_terms_and_conditions_title),
                subtitle = stringResource(R.string.accept_terms_and_conditions_subtitle),
                positiveCallback = { onAcceptTermsAndConditions() },
                negativeCallback = { onDeclineTermsAndConditions() }
            )
        }


        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            Spacer(modifier = Modifier.size(16.dp))

            DashBoardTitle(user = state.user)

            DashboardReadingBookCard(
                domain = state.currentReadingBook,
                callback = callBack,
                showSuggestion = showSuggestion
            )


            // The list is rebuilt on each recomposition so every tab captures the current state
            // and callbacks. Its order fixes the page index used by the pager and the tab strip.
            // ComingSoon is the only tab built without the book click callback.
            val tabs = listOf(
                TabItem.Popular(
                    state,
                    callBack,
                    onLoadMore
                ),
                TabItem.Featured(
                    state,
                    callBack,
                    onLoadMore
                ),
                TabItem.Latest(
                    state,
                    callBack,
                    onLoadMore
                ),
                TabItem.ComingSoon(
                    state,
                    onLoadMore
                )
            )


            // Setting the height to the viewport's max height means that once the header above has
            // scrolled away, the tab strip and pager fill the screen exactly.
            Column(modifier = Modifier.height(this@BoxWithConstraints.maxHeight)) {
                // Reads tabs.size through a lambda, so the page count follows the list, which
                // currently gives four pages.
                val pagerState = rememberPagerState(pageCount = { tabs.size })

                Spacer(modifier = Modifier.size(16.dp))

                Tabs(tabs, pagerState)
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxHeight()
                        .nestedScroll(
                            remember {
                                // Lets the outer column scroll the header away before the pager content scrolls
                                object : NestedScrollConnection {
                                    /**
                                     * A positive y is a downward drag. It is left unconsumed so
                                     * the page content scrolls back first. For an upward drag, the
                                     * negated delta is sent to the outer column and the amount it
                                     * used is returned in the drag's own sign. For example, with
                                     * available.y = -30 and 20px of header left,
                                     * dispatchRawDelta(30) returns 20, this method returns y =
                                     * -20, and the page receives the remaining -10.
                                     */
                                    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                                        return if (available.y > 0) Offset.Zero else Offset(
                                            x = 0f,
                                            y = -scrollState.dispatchRawDelta(-available.y)
                                        )
                                    }
                                }
                            }
                        ),
                    verticalAlignment = Alignment.Top,
                ) { page: Int ->

                    tabs[page].screen()

                }
            }
        }
    }
}

@Composable
fun DashBoardTitle(
    user: User?,
    modifier: Modifier = Modifier
) {
    // The nickname is read through a safe call, so a null user or nickname still reaches the
    // template below.
    val nickName = user?.nickname

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 24.dp,
                bottom = 16.dp
            ),
    ) {
        Text(
            text = "Hello $nickName \uD83D\uDC4B",
            color = primaryBlack,
            style = TextStyle.h3
        )
        Text(
            text = stringResource(R.string.dashboard_subtitle),
            color = darkGrey,
            style = TextStyle.b3
        )
    }
}

@Composable
fun BookItem(
    book: BookDomain,
    modifier: Modifier = Modifier,
    isYourProfile: Boolean = false,
    callback: (BookDomain) -> Unit,
    onEditBook: ((BookDomain) -> Unit)? = null,
) {

    // The interaction source is remembered so it survives recomposition. Together with a null
    // indication, the row reacts to clicks without showing a ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 0.dp
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                callback(book)
            }
    ) {
        // The cover slot is fixed at 80 x 128 dp. The image is padded down by 8 dp so the edit
        // badge, aligned to the top centre, sits over its upper edge.
        Box(modifier = Modifier
            .height(128.dp)
            .width(80.dp)) {
            val context = LocalContext.current
            val imageRequest = ImageRequest.Builder(context)
                .data(book.coverImage)
                .crossfade(true)
                .build()

            AsyncImage(
                model = imageRequest,
                contentDescription = "profile",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = 8.dp),
                placeholder = painterResource(R.drawable.placeholder_loading),
                error = painterResource(R.drawable.placeholder_empty),
                contentScale = ContentScale.FillBounds
            )
            // The edit badge appears only on the user's own profile. If onEditBook is null, the
            // safe call makes tapping the badge do nothing.
            if (isYourProfile) {
                val editBookInteractionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .background(
                            leaf,
                            RoundedCornerShape(18.dp)
                        )
                        .clickable(
                            interactionSource = editBookInteractionSource,
                            indication = null
                        ) {
                            onEditBook?.invoke(book)
                        }
                ) {
                    Text(
                        text = stringResource(R.string.settings_edit_book),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(
                                horizontal = 10.dp,
                                vertical = 4.dp
                            ),
                        color = textWhite,
                        style = TextStyle.h6,
                        maxLines = 1
                    )
                }
            }
        }

        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 8.dp
                )
        ) {
            Text(
                text = book.title.toString(),
                color = primaryBlack,
                style = TextStyle.h6,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // Author receives the rating string as well, but it draws only the author text.
            Author(
                book.author.toString(),
                book.rating.toString()
            )

            Row(
                modifier = Modifier
                    .wrapContentSize()
            ) {
                // The three counters (reads, likes, rating) share one layout: a 16 dp icon, a 2 dp
                // gap, the value, and then an 8 dp gap before the next icon.
                Image(
                    painterResource(id = R.drawable.ic_eye_24),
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
                Image(
                    painterResource(id = R.drawable.icon_heart_grey),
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
                Image(
                    painterResource(id = R.drawable.ic_rating_full),
                    contentDescription = "Reads",
                    modifier = Modifier.size(16.dp)
                )
                Spacer(modifier = Modifier.size(2.dp))
                // The rating shown here is the value that round returns for book.rating with 1 as
                // its second argument, not the raw field.
                Text(
                    text = round(
                        book.rating,
                        1
                    ).toString(),
                    color = darkGrey,
                    style = TextStyle.h7
                )
            }
            Text(
                text = book.summary.toString(),
                color = darkGrey,
                style = TextStyle.h7,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            BookTags(tags = book.tags)
        }
    }
}

@Composable
fun BookTags(
    modifier: Modifier = Modifier,
    tags: List<String>,
    showAll: Boolean = false,
) {

    // With showAll false and three or more tags, the chips are cut to the two tags whose first
    // characters sort lowest, followed by a count of the rest. For example, five tags give two
    // chips plus "+3". Two or fewer tags, or showAll, show the list unchanged.
    var updatedTags = tags
    if (tags.size >= 3 && !showAll) {
        // sortedBy orders only by the first character, and it is stable, so tags that start with
        // the same character keep their original relative order.
        updatedTags = tags.sortedBy { it[0] }.subList(0, 2).toMutableList()
        updatedTags.add("+${tags.size - updatedTags.size}")
    }
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        verticalArrangement = Arrangement.SpaceAround
    ) {
        // Each chip is followed by a 2 dp spacer, which gives the horizontal gap between chips in
        // the flow row.
        for (i in updatedTags.indices) {
            Box(
                modifier = Modifier
                    .background(
                        lightestGrey,
                        shape = RoundedCornerShape(50.dp)
                    )
                    .padding(2.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = updatedTags[i],
                    modifier = Modifier.padding(
                        start = 6.dp,
                        top = 2.dp,
                        end = 6.dp,
                        bottom = 1.dp
                    ),
                    color = darkGrey,
                    textAlign = TextAlign.Center,
                    style = TextStyle.h7
                )
            }
            Spacer(modifier = Modifier.size(2.dp))
        }
    }
}

@Composable
fun Author(
    author: String,
    rating: String,
    modifier: Modifier = Modifier
) {
    // The row fills the width and centres its children vertically, but it currently holds only the
    // author text.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = author,
            color = darkGrey,
            style = TextStyle.h7
        )
    }
}

@Composable
fun DashboardReadingBookCard(
    domain: BookDomain?,
    callback: (BookDomain?) -> Unit,
    showSuggestion: Boolean,
    modifier: Modifier = Modifier
) {

    // The whole card is clickable and passes domain to the callback even when it is null, so the
    // receiver has to handle the no-book case.
    Card(
        modifier = modifier
            .padding(
                start = 16.dp,
                end = 16.dp
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable {
                callback(domain)
            },
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(
            containerColor = leaf
        )
    ) {
        val context = LocalContext.current

        Row(
            modifier = Modifier.padding(start = 16.dp, top = dimensionResource(id = R.dimen.padding_standard), end = 12.dp, bottom = dimensionResource(
                id = R.dimen.padding_standard)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Coil decodes the cover at the pixel size of the 70 x 104 dp slot, which FillBounds
            // then fills.
            val density = LocalDensity.current
            // The cover is requested from domain?.coverImage whether the card shows the book
            // details or the suggestion text.
            val imageRequest = ImageRequest.Builder(context)
                .data(domain?.coverImage)
                .size(with(density) { 70.dp.roundToPx() }, with(density) { 104.dp.roundToPx() })
                .crossfade(true)
                .build()
            AsyncImage(
                model = imageRequest,
                contentDescription = "profile",
                modifier = Modifier
                    .height(104.dp)
                    .width(70.dp),
                placeholder = painterResource(R.drawable.placeholder_loading),
                error = painterResource(R.drawable.placeholder_empty),
                contentScale = ContentScale.FillBounds,
            )
            // showSuggestion chooses which content fills the space beside the cover. Only the
            // non-suggestion branch uses the book's title, author and progress.
            if (showSuggestion) {
                ShowUpsell()
            } else {
                ShowCurrentReadingBook(domain)
            }
        }
    }
}

@Composable
fun ShowUpsell(
    modifier: Modifier = Modifier
) {
    // The suggestion text is indented by 16 dp, the same start padding as the current-book column,
    // so both branches line up next to the cover.
    Column(modifier = modifier.padding(start = 16.dp)) {
        Text(
            text = stringResource(R.string.dashboard_suggestion_title),
            modifier = Modifier.padding(
                end = 16.dp
            ),
            style = TextStyle.h5,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            text = stringResource(R.string.dashboard_suggestion_content),
            modifier = Modifier.padding(
                end = dimensionResource(id = R.dimen.padding_half)
            ),
            textAlign = TextAlign.Start,
            style = TextStyle.b4,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
    }
}

@Composable
fun ShowCurrentReadingBook(
    domain: BookDomain?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(start = 16.dp)
    ) {
        // A null domain shows empty title and author lines instead of failing, so the card keeps
        // its layout when no book is being read.
        Text(
            text = domain?.title ?: "",
            modifier = Modifier.padding(
                top = 12.dp,
                end = 16.dp
            ),
            style = TextStyle.h5,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            text = domain?.author ?: "",
            modifier = Modifier.padding(
                end = dimensionResource(id = R.dimen.padding_half)
            ),
            textAlign = TextAlign.Start,
            style = TextStyle.h6,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(id = R.dimen.padding_half),
                        end = dimensionResource(id = R.dimen.padding_half),
                        bottom = 10.dp
                    ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Progress falls back to 0 when there is no book. The bar takes 75% of the row width,
            // and SpaceBetween pushes the percentage text to the far end.
            LinearProgressIndicator(
                progress = { domain?.readingProgress ?: 0f },
                modifier = Modifier
                    .height(6.dp)
                    .fillMaxWidth(0.75f),
                color = Color.White,
                trackColor = primaryBlack,
                gapSize = 0.dp,
            )
            // The percentage is the same progress value scaled by 100 and rounded to the nearest
            // whole number. For example, 0.456 gives 45.6, which is shown as "46%".
            Text(
                text = "${(((domain?.readingProgress ?: 0f) * 100).roundToInt())}%",
                textAlign = TextAlign.Center,
                style = TextStyle.h5,
            )

        }
    }
}

/**
 * The preview uses DashBoardState's default values, so those defaults decide whether the terms
 * dialog and a current book appear. All of the callbacks do nothing.
 */
@Preview
@Composable
fun LoginPreview() {
    DashBoardScreen(
        state = DashBoardState(), callBack = {},
        onLoadMore = {}, onAcceptTermsAndConditions = {},
        onDeclineTermsAndConditions = {},
        showSuggestion = false
    )
}
