/*
 * Compose UI for a list of users with follow buttons, plus a top bar with a back icon and a title.
 * FollowContent reads a FollowersState and emits one FollowItem row per user. Each row gets the
 * state's id list, loading flag and current user id. FollowItem decides from those values whether
 * to show a button, which colour and label it has, and whether a spinner replaces the label.
 * Clicks are not handled here: they go back through the caller's unFollowCallback, and the caller
 * is expected to update the state that drives recomposition.
 */
package com.book.obmero.compose.follow

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.book.obmero.R
import com.book.obmero.presentation.states.FollowersState
import com.book.obmero.theme.leaf
import com.book.obmero.theme.mint
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.darkGrey
import com.book.obmero.theme.style.TextStyle
import com.com.obmero.database.user.User
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList

/**
 * Shows a back icon above a title and calls onBackPressed when the icon area is tapped; pass -1 as
 * title to show no text.
 */
@Composable
fun TopBar(
    @StringRes title: Int,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // clickable comes before padding, so the padding, including the 56dp top gap, is part of
        // the tappable area around the icon.
        Box(
            modifier = Modifier
                .clickable { onBackPressed() }
                .padding(
                    start = dimensionResource(id = R.dimen.padding_standard),
                    top = 56.dp,
                    end = dimensionResource(id = R.dimen.padding_one_and_a_half),
                    bottom = 0.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Image(painter = painterResource(id = R.drawable.icon_back), contentDescription = null)
        }
        // -1 is treated as "no title" because stringResource cannot resolve it; any other value
        // must be a valid string resource id.
        Text(
            text = if (title != -1) stringResource(title) else "",
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.padding_standard),
                top = dimensionResource(id = R.dimen.padding_one_and_a_half),
                end = dimensionResource(id = R.dimen.padding_one_and_a_half),
                bottom = 0.dp
            ),
            color = primaryBlack,
            style = TextStyle.h3
        )
    }
}

/**
 * Builds the scrolling list from state; the click callback is passed unchanged to every row.
 */
@Composable
fun FollowContent(
    unFollowCallback: (User) -> Unit,
    state: FollowersState,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = 0.dp,
                top = dimensionResource(id = R.dimen.padding_half),
                end = 0.dp,
                bottom = 0.dp
            )
    ) {
        // Rows are addressed by index into listOfUsers. Every row gets the same isLoading flag, so
        // while it is true every visible button shows a spinner, not only the one that was tapped.
        // The following list is converted to an immutable list for each row. If it is null, the
        // row treats the user as not followed.
        items(state.listOfUsers.size) { index ->
            FollowItem(
                user = state.listOfUsers[index],
                following = state.following?.toPersistentList(),
                isLoading = state.isLoading,
                unFollowCallback = unFollowCallback,
                currentUserId = state.currentUserId ?: ""
            )
        }
    }
}

/**
 * One user row showing an avatar, nickname with an optional VIP badge, the user tag, and a
 * follow/unfollow button.
 */
@Composable
fun FollowItem(
    user: User,
    following: ImmutableList<String>?,
    isLoading: Boolean,
    unFollowCallback: (User) -> Unit,
    currentUserId: String,
    modifier: Modifier = Modifier
) {
    // A null following list counts as not following. For example, with following = ["a", "b"], a
    // user whose objectId is "b" shows the unfollow label on a leaf background.
    val isFollowing: Boolean = following?.contains(user.objectId) ?: false

    Row(
        modifier = modifier.padding(
            start = dimensionResource(id = R.dimen.padding_standard),
            top = 16.dp,
            end = dimensionResource(id = R.dimen.padding_standard),
            bottom = 0.dp
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The same missing-profile drawable is shown while loading and on failure, so a row never
        // shows an empty avatar slot.
        AsyncImage(
            model = user.image,
            contentDescription = "image",
            modifier = Modifier
                .size(50.dp)
                .clip(CircleShape),
            placeholder = painterResource(id = R.drawable.missing_profile_iv),
            error = painterResource(id = R.drawable.missing_profile_iv),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 0.dp,
                end = dimensionResource(id = R.dimen.padding_half),
                bottom = 0.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // Font padding is turned off so the nickname lines up vertically with the 20dp VIP
                // badge in the same row.
                Text(
                    text = user.nickname ?: "",
                    color = primaryBlack,
                    style = TextStyle.h5.copy(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                if (user.isVip) {
                    Spacer(modifier = Modifier.size(4.dp))
                    Image(
                        painter = painterResource(id = R.drawable.vip_tick),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                }
            }
            Text(
                text = user.userTag ?: "",
                color = darkGrey,
                style = TextStyle.h6.copy(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The weighted spacer takes up the leftover width, which pushes the button to the end of
        // the row.
        Spacer(modifier = Modifier.weight(1f))
        // No button is shown on the current user's own row, so users cannot follow themselves from
        // this list.
        if (user.objectId != currentUserId) {
            // The box has a fixed 28x96dp size, so the button keeps its size when the spinner
            // replaces the label. indication = null removes the press ripple. The same callback
            // fires whether the label says follow or unfollow; the caller must choose the action
            // from its own state.
            Box(
                modifier = Modifier
                    .height(28.dp)
                    .width(96.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { unFollowCallback(user) }
                    )
                    .background(
                        color = if (isFollowing) leaf else mint,
                        shape = RoundedCornerShape(50.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // While loading, the spinner replaces the label but the box stays clickable, so
                // taps during loading still reach the callback.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(18.dp)
                            .align(Alignment.Center),
                        color = Color.White,
                        strokeWidth = 1.dp
                    )
                } else {
                    Text(
                        text = stringResource(id = if (isFollowing) R.string.unfollow else R.string.follow),
                        modifier = Modifier.padding(
                            start = dimensionResource(id = R.dimen.padding_half),
                            top = 2.dp,
                            end = dimensionResource(id = R.dimen.padding_half),
                            bottom = 0.dp
                        ),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = TextStyle.h6
                    )
                }
            }
        }
    }
}
