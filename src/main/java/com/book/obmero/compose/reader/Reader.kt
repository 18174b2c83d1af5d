/*
 * Draws two rows of tappable icons for a book reader screen, and each icon passes its tap straight
 * to a lambda supplied by the caller. Neither composable keeps reading state: the caller owns the
 * bookmark, subscription and feature flags, and passes them in on each recomposition. The only
 * remembered values are per-icon interaction sources. Which icon appears, or whether it appears at
 * all, is decided from the boolean parameters during composition.
 */
package com.book.obmero.compose.reader

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.book.obmero.R
import com.book.obmero.theme.background

/**
 * Builds a rounded pill holding the chapters, settings and bookmark icons, separated by two white
 * dividers. The caller must flip isBookmarked after onBookmark runs, because the filled icon only
 * appears on the next recomposition.
 */
@Composable
fun ReaderActionIcons(
    onChaptersClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onBookmark: () -> Unit,
    isBookmarked: Boolean,
    modifier: Modifier = Modifier
) {
    // The painter is picked once per composition, so the bookmark image always reflects the
    // isBookmarked value passed for that frame.
    val bookmarkIcon = if (isBookmarked) {
        painterResource(id = R.drawable.icon_bookmarked)
    } else {
        painterResource(id = R.drawable.icon_black_bookmark)
    }
    // The background and the 20dp corner radius go on the outer Box, so the caller's modifier sets
    // the pill's size and the rounded fill follows it.
    Box(
        modifier = modifier.background(
            color = background,
            shape = RoundedCornerShape(20.dp)
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The Row is centered explicitly, which overrides the Box's TopStart content alignment for
        // this child.
        Row(
            Modifier.align(Alignment.Center), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {

            // Padding is applied before clickable, so only the inner area responds to taps. For
            // example, 32dp minus 6dp and 10dp leaves a 16dp-wide target inside the 32dp icon. A
            // null indication removes the press ripple.
            Image(painter = painterResource(id = R.drawable.icon_chapters),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .padding(start = 6.dp, end = 10.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onChaptersClick
                    )
            )
            // Each divider is a 2dp by 24dp white bar, which makes it a vertical separator between
            // icons.
            Divider(
                modifier = Modifier
                    .width(2.dp)
                    .height(24.dp),
                color = Color.White
            )
            // The settings icon is larger, at 40dp. Its tappable width is 40dp minus twice
            // padding_half, for the same modifier-order reason as the chapters icon.
            Image(painter = painterResource(id = R.drawable.icon_reader_settings),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .padding(
                        start = dimensionResource(id = R.dimen.padding_half),
                        end = dimensionResource(id = R.dimen.padding_half)
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onSettingsClick
                    )
            )
            Divider(
                modifier = Modifier
                    .width(2.dp)
                    .height(24.dp),
                color = Color.White
            )
            // The bookmark padding mirrors the chapters icon (10dp inside, 6dp at the edge), so
            // the two ends of the pill are symmetric.
            Image(painter = bookmarkIcon,
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .padding(start = 10.dp, end = 6.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onBookmark
                    )
            )
        }
    }
}

/**
 * Builds a full-width bar of rate, comment and share icons, with an optional subscribe icon first.
 * Every icon is sized by comment_icon_size.
 */
@Composable
fun RateCommentContainer(
    isUserSubscribed: Boolean,
    isSubscriptionEnabled: Boolean,
    modifier: Modifier = Modifier,
    onRateClick: () -> Unit,
    onCommentClick: () -> Unit,
    onShareClick: () -> Unit,
    onSubscribeClick: () -> Unit
) {
    // SpaceEvenly spreads the three or four icons with equal gaps, so hiding the subscribe icon
    // shifts the others.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(background),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The subscribe icon shows only when the user is not subscribed and subscriptions are
        // enabled. For example, isUserSubscribed = true hides it whatever the other flag is.
        if (!isUserSubscribed && isSubscriptionEnabled) {
            Image(painter = painterResource(id = R.drawable.baseline_remove_circle_24),
                contentDescription = null,
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onSubscribeClick
                ).size(dimensionResource(id = R.dimen.comment_icon_size)),
            )
        }
        // Here clickable comes before size, so the whole sized icon is the tap target, unlike the
        // padded icons above.
        Image(painter = painterResource(id = R.drawable.baseline_star_rate_24),
            contentDescription = null,
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onRateClick
            ).size(dimensionResource(id = R.dimen.comment_icon_size)),
        )
        Image(painter = painterResource(id = R.drawable.baseline_add_comment_24),
            contentDescription = null,
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onCommentClick
            ).size(dimensionResource(id = R.dimen.comment_icon_size)),
        )
        Image(painter = painterResource(id = R.drawable.baseline_share_24),
            contentDescription = null,
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onShareClick
            ).size(dimensionResource(id = R.dimen.comment_icon_size)),
        )
    }

}
