/*
 * Renders the signed-in user's own profile screen from a UserState snapshot as one scrolling
 * LazyColumn. YourProfile stacks the sections in order: a header with banner, avatar, settings
 * icon and beans badge (YourProfileImage), the name row (YourProfileName), following and followers
 * counts, the bio, then the writer's books or an empty message, and finally an add-book button and
 * a looping Lottie animation. Clicks are handed to the caller through the lambda parameters, and
 * the only remembered state is the Lottie composition and an interaction source. A null user or
 * null fields show as empty text instead of failing.
 */
package com.book.obmero.compose.yourprofile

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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import coil.Coil
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.book.obmero.R
import com.book.obmero.compose.dashboard.BookItem
import com.book.obmero.compose.profile.ProfileFollowing
import com.book.obmero.presentation.states.UserState
import com.book.obmero.theme.darkGrey
import com.book.obmero.theme.leaf
import com.book.obmero.theme.lightGrey
import com.book.obmero.theme.lightestGrey
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle.Companion.b4
import com.book.obmero.theme.style.TextStyle.Companion.h4
import com.book.obmero.theme.style.TextStyle.Companion.h5
import com.book.obmero.theme.style.TextStyle.Companion.h6
import com.com.obmero.database.user.User
import com.obmero.data.model.models.BookDomain

@Composable
fun YourProfile(userState: UserState,
                callback: () -> Unit,
                onSettings: () -> Unit,
                onBookClick: (BookDomain) -> Unit,
                onEditBook: (BookDomain) -> Unit,
                followingCallback: (List<String>?) -> Unit,
                followersCallback: (List<String>?) -> Unit,
                onOpenObmeRoRegisterFrom: () -> Unit,
                onAdClicked: () -> Unit,
                modifier: Modifier = Modifier) {
    // All three values are read from the state on each recomposition; user is nullable, so every
    // section below reaches its fields through safe calls.
    val user = userState.user
    val beansCount = userState.beansCount
    val books = userState.books
    LazyColumn(modifier = modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
            item{
                // The image URL may be null, in which case YourProfileImage shows its fallback
                // painter instead of a loaded photo.
                YourProfileImage(user?.image, callback, onSettings, beansCount)
            }

            item {
                YourProfileName(user = user)
                }

                item {
                    // The caller's callbacks are wrapped so that the list ProfileFollowing
                    // reports, which may be null, is passed straight through unchanged.
                    ProfileFollowing(user, userState.books, followingCallback = { followingCallback(it) }, followersCallback = { followersCallback(it) })
                }

                item {
                    // A null user or null authorBio yields an empty string, so this item still
                    // occupies its padded space even with no bio.
                    Text(text = user?.authorBio ?: "",
                        modifier = Modifier.padding(
                            start = dimensionResource(R.dimen.padding_standard),
                            top = dimensionResource(R.dimen.padding_half),
                            end = dimensionResource(R.dimen.padding_standard)
                        ),
                        color = darkGrey,
                        textAlign = TextAlign.Center,
                        style = b4)
                }

                // Comparing with true treats a null user the same as a non-writer, so that case
                // gets neither the book list nor the empty message.
                if (user?.isWriter == true){
                    // An empty list produces exactly one item with a fixed message, pushed 112dp
                    // down so it sits in the open area below the bio.
                    if (books.isEmpty()){
                    item {
                        Column(modifier = Modifier
                            .padding(top = 112.dp)
                            .fillMaxWidth(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally){

                            Text(text = stringResource(R.string.your_profile_no_book),
                                modifier = Modifier.padding(
                                    start = dimensionResource(R.dimen.padding_standard),
                                    top = dimensionResource(R.dimen.padding_half),
                                    end = dimensionResource(R.dimen.padding_standard)
                                ),
                                color = darkGrey,
                                textAlign = TextAlign.Center,
                                style = b4)
                        }
                    }
                    }else {
                        // Keys come from objectId so each row keeps its state with its book rather
                        // than its position when the list changes; objectId values must be unique,
                        // since LazyColumn rejects duplicate keys.
                        items(books.size, key = {books[it].objectId }){idx ->

                           BookItem(
                                book = books[idx],
                               isYourProfile = true,
                               callback = onBookClick,
                               onEditBook = onEditBook,
                            )
                            // Each book is followed by a thin 0.5dp divider inset 16dp on both
                            // sides and then a 16dp gap, so the separator sits between consecutive
                            // entries.
                            androidx.compose.material3.HorizontalDivider(modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 18.dp, start = 16.dp, end = 16.dp)
                                .height(
                                    0.5.dp
                                ),
                                color = lightGrey)
                            Spacer(modifier = Modifier.size(16.dp))

                        }
                    }
                }

            item {
                // This item is outside the isWriter check, so the add-book button appears for
                // every user, writer or not.
                Spacer (modifier = Modifier.size(16.dp))
                YourProfileAdBookButton(onOpenObmeRoRegisterFrom)
            }

            item { FloatingBookAnimation() }
        }
}

@Composable
internal fun FloatingBookAnimation() {
    // The composition loads asynchronously and is null until ready, so LottieAnimation draws
    // nothing on the first frames.
    val floatingBookLadyComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.floating_book_lady))

    Box (modifier = Modifier
        .wrapContentSize()
        .padding(top = dimensionResource(R.dimen.padding_half))
        .size(216.dp),
        contentAlignment = Alignment.Center){
        // Int.MAX_VALUE iterations keeps the animation looping for as long as the item is shown,
        // and FillBounds stretches it to fill the 216dp box.
        LottieAnimation(composition = floatingBookLadyComposition,
            modifier = Modifier.align(Alignment.TopCenter),
            iterations = Int.MAX_VALUE,
            contentScale = ContentScale.FillBounds)
    }
}

@Composable
internal fun YourProfileImage(userImage: String?, callback: () -> Unit, onSettings: () -> Unit, beansCount: Int) {
    Box (modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart){
        Column (verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
            // The 160dp banner plus the 56dp spacer make the Column 216dp tall, which sets the Box
            // height; the avatar and badge aligned to BottomCenter therefore overlap the banner's
            // lower edge.
            Image(
                painter = painterResource(id = R.drawable.profile_iv),
                contentDescription = "profile",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp),
                contentScale = ContentScale.FillBounds
                )
            Spacer(Modifier.height(56.dp))
        }
        // This source is remembered across recompositions and paired with indication = null below,
        // so tapping the settings icon shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }

        Image(painter = painterResource(id = R.drawable.icon_settings),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = 32.dp,
                    end = dimensionResource(R.dimen.padding_half)
                )
                .clickable(interactionSource = interactionSource, indication = null) {
                    onSettings()
                })

        val ratio = 100
        val imageRequest = ImageRequest.Builder(LocalContext.current).data(userImage)
            .size(ratio)
            .build()
        // The loader is obtained from Coil for the current context rather than built here, so
        // images share its cache and configuration.
        val loader = Coil.imageLoader(LocalContext.current)

        // The avatar is an 80dp circle: clip comes before border and background so both follow the
        // circle, and the missing-profile drawable appears both when userImage is null (fallback)
        // and when loading fails (error).
        AsyncImage(model = imageRequest.data,
            contentDescription = "profile",
            imageLoader = loader,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(top = 40.dp, bottom = 16.dp)
                .height(80.dp)
                .width(80.dp)
                .clip(CircleShape)
                .border(1.5.dp, lightestGrey, CircleShape)
                .background(lightestGrey)
                .clickable { callback() },
            fallback = painterResource(id = R.drawable.missing_profile_iv),error = painterResource(id = R.drawable.missing_profile_iv),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.height(16.dp))
        // The beans pill is aligned to BottomCenter like the avatar, so it lands in the avatar's
        // 16dp bottom padding, straddling the avatar's lower edge.
        Box(modifier = Modifier.wrapContentSize()
            .align(Alignment.BottomCenter)
            .background(leaf, RoundedCornerShape(50.dp)), contentAlignment = Alignment.TopStart ){
            // beansCount is passed as the format argument of the string resource, so, for example,
            // a count of 12 is inserted where the resource expects its number.
            Text(text = stringResource(id = R.string.your_profile_beans, beansCount), modifier = Modifier
                .align(Alignment.Center)
                .padding(start = 10.dp, end = 10.dp, top = 1.dp, bottom = 0.dp), color = Color.White, style = h6)
        }
    }
}

/**
 * Every field is optional: with the default null user, both text lines render empty and no VIP
 * tick is shown.
 */
@Composable
fun YourProfileName(modifier: Modifier = Modifier, user: User? = null) {
    Column (modifier = modifier
        .fillMaxWidth()
        .padding(top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally){
        Row (verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center){
            Text(text = user?.nickname ?: "", color = primaryBlack, style = h4)
            // The tick and its 4dp gap appear only when isVip is true, so a null user or null
            // isVip shows the nickname alone.
            if (user?.isVip == true){
                Spacer(modifier = Modifier.size(4.dp))
                Image(painter = painterResource(R.drawable.vip_tick), contentDescription = null, modifier = Modifier.size(20.dp))
            }
        }
        Text(text = user?.userTag ?: "", color = darkGrey, style = h5)
    }
}

/**
 * The 24dp side padding is applied before clickable and background, so the tappable, filled pill
 * is inset from the screen edges and the padding itself is not clickable.
 */
@Composable
fun YourProfileAdBookButton(callback: () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier = modifier
        .height(48.dp)
        .padding(start = 24.dp, end = 24.dp)
        .fillMaxWidth()
        .clickable { callback() }
        .background(leaf, RoundedCornerShape(18.dp)),
        contentAlignment = Alignment.Center){
        // Top and bottom padding of 12dp and 10dp inside the 48dp box shift the centered label
        // slightly downward.
        Text(text = stringResource(id = R.string.your_profile_add_book),
            modifier = Modifier.padding(top = 12.dp, bottom = 10.dp), color = Color.White, textAlign = TextAlign.Center, style = h5)
    }
}
