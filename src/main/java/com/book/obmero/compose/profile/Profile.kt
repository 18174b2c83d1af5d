/*
 * Builds an author profile screen and the bean-giving dialogs with Jetpack Compose. Profile reads
 * ProfileViewModel's state and shows either a loading screen or ProfileBooks. ProfileBooks stacks
 * the header image, name, counters, action buttons, bio and book list in one scrolling column. No
 * click is handled in this file: each one goes out through a callback parameter, either to the
 * caller or to the view model. GiveBeansAlertDialog and CustomAlertDialog wrap card composables in
 * a Material Dialog. SendBeansResult picks a CustomAlertDialog by ApiResult subtype and only logs
 * any other status.
 */
package com.book.obmero.compose.profile

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.Coil
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.book.obmero.R
import com.book.obmero.compose.common.LoadingScreen
import com.book.obmero.compose.dashboard.BookItem
import com.book.obmero.presentation.profile.ProfileViewModel
import com.book.obmero.theme.darkGrey
import com.book.obmero.theme.lightGrey
import com.book.obmero.theme.lightestGrey
import com.book.obmero.theme.mint
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle
import com.com.obmero.database.user.User
import com.obmero.data.model.models.ApiResult
import com.obmero.data.model.models.BookDomain
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import timber.log.Timber

/**
 * Entry point of the screen: the book shown comes from the caller as domain, while the author,
 * counters, header drawable and follow button look come from the view model's profileState.
 */
@Composable
fun Profile(
    model: ProfileViewModel = hiltViewModel(),
    domain: BookDomain?,
    onBackPressed: () -> Unit,
    onFollow: (String?, String?) -> Unit,
    onGiveBeans: (Boolean) -> Unit,
    onBookClick: (BookDomain) -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state value recomposes this function.
    val state = model.profileState.collectAsStateWithLifecycle()

    // While isLoading is true the whole profile is replaced by the loading screen, so none of the
    // child composables exist and none of their remembered state survives until loading ends.
    if (state.value.isLoading) {
        LoadingScreen()
    } else {
        // The view model's two follow lists share openFollowScreen: the following list goes in as
        // the second argument and the followers list as the first, with null in the other slot, so
        // swapping these lambdas would open the wrong list.
        ProfileBooks(
            books = state.value.listOfBooks.toPersistentList(),
            domain = domain,
            user = state.value.author,
            onBackPressed = onBackPressed,
            onFollow = onFollow,
            onGiveBeans = onGiveBeans,
            onBookClick = onBookClick,
            header = state.value.header,
            loading = state.value.onFollowLoading,
            followId = state.value.followId,
            followingCallback = { model.openFollowScreen(null, it) },
            followersCallback = { model.openFollowScreen(it, null) },
            color = state.value.buttonColor,
            onAdClicked = model::onGiveNativeAdBeans
        )
    }
}

/**
 * Stateless body of the screen: every value and callback comes in as a parameter, so it can be
 * previewed or reused without the view model.
 */
@Composable
fun ProfileBooks(
    books: ImmutableList<BookDomain>,
    domain: BookDomain?,
    user: User?,
    onBackPressed: () -> Unit,
    onFollow: (String?, String?) -> Unit,
    onGiveBeans: (Boolean) -> Unit,
    onBookClick: (BookDomain) -> Unit,
    header: Int,
    loading: Boolean,
    followId: Int,
    followingCallback: (List<String>?) -> Unit,
    followersCallback: (List<String>?) -> Unit,
    color: Color?,
    onAdClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // verticalScroll is applied before fillMaxSize, so the column can grow taller than the screen
    // and scroll.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
    ) {
        // The avatar URL comes from domain.authorImage, not from user, so the picture follows the
        // book passed in even when the author loaded from state differs.
        ProfileImage(domain?.authorImage, onBackPressed, header)
        ProfileName(domain = domain)
        // The books counter uses the same list that is rendered below, so the number always
        // matches the rows shown.
        ProfileFollowing(
            user = user,
            books = books,
            followingCallback = followingCallback,
            followersCallback = followersCallback
        )
        ProfileActions(
            onFollow = onFollow,
            onGiveBeans = onGiveBeans,
            user = user,
            domain = domain,
            loading = loading,
            followId = followId,
            color = color
        )
        // Section title for the list, aligned to the start inside a full-width Box.
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(id = R.string.profile_books),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 24.dp, top = 10.dp),
                color = darkGrey,
                style = TextStyle.h5
            )
        }
        // Books are drawn with forEach inside the scrolling Column rather than a lazy list, so
        // every book is composed at once; each row, including the last, is followed by a divider.
        books.forEach {
            BookItem(
                book = it,
                callback = onBookClick,
                modifier = Modifier.padding(horizontal = 0.dp)
            )
            Divider(
                color = lightGrey,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 18.dp, start = 16.dp, end = 16.dp)
                    .height(.5.dp)
            )
        }
    }
}

/**
 * Draws two pill buttons of equal weight side by side and the author's bio centred underneath.
 */
@Composable
fun ProfileActions(
    onFollow: (String?, String?) -> Unit,
    onGiveBeans: (Boolean) -> Unit,
    user: User?,
    domain: BookDomain?,
    loading: Boolean,
    followId: Int,
    color: Color?,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.Top) {
            // Remembered so the same interaction source survives recomposition; it is passed with
            // indication null, which gives the follow button no ripple, unlike the give-beans
            // button.
            val interactionSource = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .padding(
                        start = 32.dp,
                        top = 16.dp,
                        end = dimensionResource(id = R.dimen.padding_half),
                        bottom = 0.dp
                    )
                    .height(40.dp)
                    .width(64.dp)
                    .clickable(interactionSource = interactionSource, indication = null) {
                        // Both ids are read with safe calls, so with a null domain the callback
                        // receives (null, null).
                        onFollow(domain?.objectId, domain?.authorId)
                    }
                    .weight(1f)
                    .background(color ?: mint, shape = RoundedCornerShape(50.dp)),
                contentAlignment = Alignment.Center
            ) {
                // While loading is true a spinner replaces the label. The clickable modifier stays
                // in place, so taps still reach onFollow during that time.
                if (loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    // followId is a string resource id taken from state; a value that is not a
                    // valid id makes stringResource throw Resources.NotFoundException.
                    Text(
                        text = stringResource(followId),
                        color = Color.White,
                        style = TextStyle.h6,
                        modifier = Modifier.padding(top = 2.dp)
                    )
                }
            }
            Box(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.padding_half),
                        top = 16.dp,
                        end = 32.dp,
                        bottom = 0.dp
                    )
                    .height(40.dp)
                    .width(64.dp)
                    .clickable {
                        // The give-beans button always reports true; GiveBeansAlertDialog's
                        // dismiss path reports false through the same Boolean type.
                        onGiveBeans(true)
                    }
                    .weight(1f)
                    .background(primaryBlack, shape = RoundedCornerShape(50.dp)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.profile_give_beans),
                    color = Color.White,
                    style = TextStyle.h6,
                    modifier = Modifier.padding(top = 2.dp)
                )
            }
        }
        // Falls back to the literal "Bio missing" when either user or its authorBio is null.
        Text(
            text = user?.authorBio ?: "Bio missing",
            color = darkGrey,
            style = TextStyle.b4,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                .align(Alignment.CenterHorizontally)
        )
    }
}

/**
 * Layers three children in one Box: the header with a spacer under it, the round avatar, and the
 * back button, which is drawn last and so on top.
 */
@Composable
private fun ProfileImage(userImage: String?, onBackPressed: () -> Unit, header: Int) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier.align(Alignment.BottomCenter)) {
            // header is a drawable id from state; FillBounds stretches it to full width by 200dp,
            // ignoring its aspect ratio.
            Image(
                painter = painterResource(id = header),
                contentDescription = "profile",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                contentScale = ContentScale.FillBounds
            )
            // Reserves 50dp under the 200dp header, making the Column 250dp tall, so the
            // bottom-aligned avatar has room to hang below the header.
            Spacer(modifier = Modifier
                .height(50.dp)
                .background(Color.Red))
        }
        val context = LocalContext.current
        val imageLoader = Coil.imageLoader(context)
        // Avatar geometry, worked: the 100dp image plus 40dp top padding is 140dp tall and
        // bottom-aligned in a 250dp Box, so the picture spans 150–250dp and straddles the header's
        // edge at 200dp, half on the header and half on the spacer. clip comes before border and
        // background, so both the white ring and the grey fill follow the circle; the grey fill
        // shows while loading or when userImage is null.
        AsyncImage(
            // only the request's data is handed over as the model
            model = ImageRequest.Builder(context)
                .data(userImage)
                .size(50)
                .build()
                .data,
            contentDescription = "image",
            imageLoader = imageLoader,
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .padding(top = 40.dp)
                .size(100.dp)
                .clip(shape = CircleShape)
                .border(
                    1.5.dp,
                    Color.White,
                    shape = CircleShape
                )
                .background(lightestGrey),
            contentScale = ContentScale.Fit
        )
        // Sits 56dp from the top at the start edge; it is drawn after the avatar, so it overlays
        // anything beneath it.
        Image(
            painter = painterResource(id = R.drawable.icon_back_grey),
            contentDescription = "back",
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.padding_standard),
                    top = 56.dp
                )
                .size(40.dp)
                .clickable { onBackPressed() }
                .align(Alignment.TopStart)
        )
    }
}

/**
 * Three equal-weight columns split by 1dp dividers: book count, followers and following. Only the
 * last two are clickable, and each hands its raw list, possibly null, to its callback.
 */
@Composable
fun ProfileFollowing(
    user: User?,
    books: List<BookDomain>,
    modifier: Modifier = Modifier,
    followingCallback: (List<String>?) -> Unit,
    followersCallback: (List<String>?) -> Unit
) {
    Row(
        modifier = modifier
            .padding(top = 12.dp, start = 24.dp, end = 24.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Counts the books passed in, not a number stored on user.
            Text(
                text = books.size.toString(),
                color = primaryBlack,
                style = TextStyle.h3
            )
            Text(
                text = stringResource(id = R.string.your_profile_books),
                color = primaryBlack,
                style = TextStyle.b3
            )
        }
        Divider(
            color = lightGrey,
            modifier = Modifier
                .height(48.dp)
                .width(1.dp)
        )
        // padding comes before clickable, so the touch area covers only the region inside the 16dp
        // side padding.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, end = 16.dp)
                .clickable { followersCallback(user?.followers) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null user or null followers list shows 0 rather than hiding the number.
            Text(
                text = (user?.followers?.size ?: 0).toString(),
                color = primaryBlack,
                style = TextStyle.h3
            )
            Text(
                text = stringResource(id = R.string.your_profile_followers),
                color = primaryBlack,
                style = TextStyle.b3
            )
        }
        Divider(
            color = lightGrey,
            modifier = Modifier
                .height(48.dp)
                .width(1.dp)
        )
        // Unlike the followers column this one has no side padding, so its touch area fills its
        // whole weighted share.
        Column(
            modifier = Modifier
                .weight(1f)
                .clickable { followingCallback(user?.following) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = (user?.following?.size ?: 0).toString(),
                color = primaryBlack,
                style = TextStyle.h3
            )
            Text(
                text = stringResource(id = R.string.your_profile_following),
                color = primaryBlack,
                style = TextStyle.b3
            )
        }
    }
}

/**
 * Shows the author name with an optional VIP tick and the user tag below it; a null domain leaves
 * both texts empty but keeps their space.
 */
@Composable
fun ProfileName(
    modifier: Modifier = Modifier, domain: BookDomain? = null
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = domain?.author ?: "",
                color = primaryBlack,
                style = TextStyle.h4,
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_half)),
            )
            // The safe call makes this a nullable Boolean, so comparing with true treats both null
            // and false as not VIP.
            if (domain?.isVip == true) {
                Spacer(modifier = Modifier.size(4.dp))
                Image(
                    painter = painterResource(id = R.drawable.vip_tick),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
        Text(
            text = domain?.authorUserTag ?: "",
            color = darkGrey,
            style = TextStyle.h5
        )
    }
}

/**
 * Hosts the bean-giving card in a Dialog; a dismiss request from outside the card reports false to
 * onDismiss.
 */
@Composable
fun GiveBeansAlertDialog(
    onDismiss: (Boolean) -> Unit,
    onSendBeans: (String, String?) -> Unit,
    domain: BookDomain?,
    totalBeansCount: Int,
    modifier: Modifier = Modifier
) {
    MaterialTheme {
        // dialogTitle is remembered here, outside the Dialog content, and handed to the card as a
        // state object, so its value survives recompositions of the card.
        val dialogTitle = remember { mutableStateOf("") }
        Dialog(onDismissRequest = {
            onDismiss(false)
        }) {
            // GiveBeansAlertDialogCard is called with these arguments and the value it returns is
            // invoked at once by the trailing ().
            GiveBeansAlertDialogCard(
                modifier,
                domain,
                totalBeansCount,
                dialogTitle,
                onDismiss,
                onSendBeans
            )()
        }
    }
}

/**
 * Generic two-button dialog: the button labels are string resource ids, and the dialog stays shown
 * for as long as the caller keeps this function in composition.
 */
@Composable
fun CustomAlertDialog(
    @StringRes positiveAction: Int,
    @StringRes negativeAction: Int,
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String = "",
    positiveCallback: () -> Unit,
    negativeCallback: () -> Unit
) {
    MaterialTheme {
        // A local flag starting at false; a dismiss request only sets it to false and calls
        // neither callback. It is passed to the card as a state object.
        val state = remember { mutableStateOf(false) }
        Dialog(onDismissRequest = {
            state.value = false
        }) {
            CustomAlertDialogCard(
                modifier,
                title,
                subtitle,
                positiveCallback,
                negativeCallback,
                state,
                positiveAction,
                negativeAction
            )
        }
    }
}


/**
 * Turns the result of sending beans into a dialog: success and error share both button labels and
 * both callbacks and differ only in title and subtitle.
 */
@Composable
fun SendBeansResult(
    status: ApiResult,
    positiveCallback: () -> Unit,
    negativeCallback: () -> Unit
) {
    // Only ApiSuccess and Error show a dialog; any other status just writes a debug log line and
    // draws nothing.
    when (status) {
        is ApiResult.ApiSuccess -> {
            CustomAlertDialog(
                positiveAction = R.string.earn_beans_action,
                negativeAction = R.string.give_beans_dialog_action_negative,
                title = stringResource(id = R.string.earn_beans_dialog_title),
                subtitle = stringResource(id = R.string.earn_beans_dialog_subtitle),
                positiveCallback = positiveCallback,
                negativeCallback = negativeCallback
            )
        }

        is ApiResult.Error -> {
            // The subtitle is the error's own message, and a null message leaves it empty.
            CustomAlertDialog(
                positiveAction = R.string.earn_beans_action,
                negativeAction = R.string.give_beans_dialog_action_negative,
                title = stringResource(id = R.string.earn_beans_dialog_error_title),
                subtitle = status.message ?: "",
                positiveCallback = positiveCallback,
                negativeCallback = negativeCallback
            )
        }

        else -> Timber.d("SendBeansStatus:$status")
    }
}
