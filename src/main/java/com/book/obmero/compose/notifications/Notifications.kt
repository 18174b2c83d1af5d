/*
 * Composables for a notifications screen: a padded title header and one notification row.
 * NotificationItem takes a nullable NotificationEntity and shows a circular sender avatar loaded
 * through Coil, the sender nickname with an optional VIP badge, a message picked by notification
 * type, and the creation time. Every field read from the entity falls back to an empty string or
 * to the avatar's error icon, so the row still lays out when the entity or any of its fields is
 * null.
 */
package com.book.obmero.compose.notifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.book.obmero.R
import com.book.obmero.theme.darkGrey
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle
import com.com.obmero.database.notifications.NotificationEntity
import com.obmero.data.model.models.NotificationType

@Composable
fun NotificationsTitle(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A Spacer whose only modifier is top padding adds a vertical gap of padding_standard
        // above the title; the matching Spacer below adds the same gap after it.
        Spacer(modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_standard)))
        Text(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp),
            text = stringResource(R.string.notifications_title),
            color = primaryBlack,
            style = TextStyle.h3
        )
        Spacer(modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_standard)))
    }
}

@Composable
fun NotificationItem(modifier: Modifier = Modifier, entity: NotificationEntity?) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_standard)))
        AuthorImage(url = entity?.senderImage)
        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_standard)))
        Column(verticalArrangement = Arrangement.Top) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = entity?.senderNickname ?: "",
                    color = primaryBlack,
                    style = TextStyle.h5.copy(fontWeight = FontWeight.Bold),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Comparing with true treats a null entity and a non-VIP sender the same way, so
                // the badge and its 4dp gap appear only for VIP senders.
                if (entity?.isVip == true) {
                    Spacer(modifier = Modifier.size(4.dp))
                    Image(
                        modifier = Modifier.size(20.dp),
                        painter = painterResource(R.drawable.vip_tick),
                        contentDescription = null
                    )
                }
            }
            // SpaceBetween pushes the timestamp to the row's end, and the padding_half Spacer
            // keeps a minimum gap between the message and the timestamp when the message is long.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Box {
                    // A null notificationType becomes an empty string, which matches neither known
                    // type in text(), so the message falls through to the single-space result.
                    Text(
                        modifier = Modifier.align(Alignment.CenterStart),
                        text = text(entity?.notificationType ?: "", entity?.bookTitle),
                        color = darkGrey,
                        style = TextStyle.h6,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_half)))
                Box {
                    // The timestamp is shown exactly as stored in createdAt, with no formatting,
                    // and it carries the row's trailing padding_standard.
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = dimensionResource(R.dimen.padding_standard)),
                        text = entity?.createdAt ?: "",
                        color = primaryBlack,
                        style = TextStyle.h6.copy(fontWeight = FontWeight.Bold),
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}

@Composable
private fun AuthorImage(url: String?) {
    val context = LocalContext.current
    val request = ImageRequest.Builder(context)
        .data(url)
        .size(50)
        .build()

    // The image is clipped to a 50dp circle, and ContentScale.Crop fills that square first so the
    // circle has no empty edges; a spinner shows while loading, and a person icon shows if the
    // load fails.
    SubcomposeAsyncImage(
        model = request.data,
        contentDescription = "profile",
        imageLoader = Coil.imageLoader(LocalContext.current),
        modifier = Modifier
            .size(50.dp)
            .clip(CircleShape),
        loading = { CircularProgressIndicator() },
        error = { Icon(imageVector = Icons.Default.Person, contentDescription = null) },
        contentScale = ContentScale.Crop
    )
}

/**
 * Chooses the message by comparing the type string with each enum's type. For example, a type
 * equal to NotificationType.LIKE.type with the title "Dune" formats book_liked_notification with
 * "Dune". A null title is passed as an empty string. Any other type returns a single space.
 */
@Composable
private fun text(type: String, bookTitle: String?): String {
    return if (type == NotificationType.LIKE.type) {
        stringResource(R.string.book_liked_notification, bookTitle ?: "")
    } else if (type == NotificationType.BOOKMARK.type) {
        stringResource(R.string.book_bookmarked_notification, bookTitle ?: "")
    } else {
        " "
    }
}
