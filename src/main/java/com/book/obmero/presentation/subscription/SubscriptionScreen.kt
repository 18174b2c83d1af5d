/*
 * Renders a full-screen Compose paywall whose body is chosen by a SubscriptionState, with plan
 * highlighting and price taken from a separately passed Subscription. SubscriptionScreen shows
 * only a loading view while loading. Otherwise it stacks a close icon, a title, a state-specific
 * card and a row of policy links in a scrolling column. Every tap goes upward as a
 * SubscriptionAction through the single onSubAction callback, so these composables keep no state
 * beyond scroll position and interaction sources. Choosing a plan only emits UpdateSubscription;
 * the highlight and price change only after the caller passes back a new selectedSubscription.
 */
package com.book.obmero.presentation.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.book.obmero.R
import com.book.obmero.billing.Subscription
import com.book.obmero.compose.common.LoadingScreen
import com.book.obmero.compose.common.ObmeroButton
import com.book.obmero.compose.common.ThemeAndFontPreviews
import com.book.obmero.theme.ObmeroTheme
import com.book.obmero.theme.darkGrey
import com.book.obmero.theme.leaf
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.textWhite
import com.book.obmero.theme.style.TextStyle as AppTextStyle
import com.book.obmero.util.conditional
import com.obmero.data.model.models.purchase.SubscriptionProduct

import kotlinx.collections.immutable.ImmutableList

/**
 * Stateless entry point. subscriptionState decides the layout, selectedSubscription is read only
 * in the Ready branch, and onSubAction receives close, link, plan and subscribe taps.
 */
@Composable
fun SubscriptionScreen(
    modifier: Modifier = Modifier,
    subscriptionState: SubscriptionState,
    selectedSubscription: Subscription,
    onSubAction: (SubscriptionAction) -> Unit,
) {
    // The leaf-coloured Surface fills the whole screen behind every state, including loading.
    Surface(
        modifier = modifier
            .fillMaxSize(),
        color = leaf
    ) {
        // Loading replaces the whole layout, so neither the close button nor the policy links are
        // shown until the state changes.
        when (subscriptionState) {
            is SubscriptionState.Loading -> {
                LoadingScreen()
            }

            else -> {
                // The column scrolls vertically so the card and links stay reachable on short
                // screens. SpaceBetween spreads any leftover height between the sections. Any
                // state other than the three matched below leaves the middle slot empty, so only
                // the close button, title and links appear.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    //Close Button
                    SubscriptionCloseButton(
                        onSubAction = onSubAction
                    )
                    //Title
                    SubscriptionTitle()
                    //Product Details
                    when (subscriptionState) {
                        is SubscriptionState.Ready -> {
                            // Modifier.weight exists only inside ColumnScope, so the weight is
                            // built here and handed to the card as its modifier. The failed and
                            // success branches receive the same weight, so the middle slot is
                            // sized the same way whichever card shows.
                            SubscriptionProductsContent(
                                products = subscriptionState.productDetails,
                                subscription = selectedSubscription,
                                modifier = Modifier.weight(1f),
                                onSubAction = onSubAction
                            )
                        }

                        is SubscriptionState.PurchaseFailed -> {
                            // PurchaseFailed shows a static message with no retry control of its
                            // own. Close and Restore Purchase stay available through the
                            // surrounding sections.
                            SubscriptionFailedContent(
                                modifier = Modifier.weight(1f)
                            )
                        }

                        is SubscriptionState.PurchaseSuccess -> {
                            // PurchaseSuccess shows a static confirmation. Nothing inside it calls
                            // onSubAction, so leaving goes through the close button above.
                            SubscriptionSuccessContent(
                                modifier = Modifier.weight(1f)
                            )
                        }

                        else -> {}
                    }
                    //Privacy Policy, Terms of Service and Restore Purchase
                    PolicyAndTerms(
                        onSubAction = onSubAction
                    )
                }
            }
        }
    }
}

/**
 * Error card. Padding is applied before background, so the 24dp ring is a transparent margin
 * around the rounded card rather than space inside it. The content is two centred texts separated
 * by fixed spacers.
 */
@Composable
fun SubscriptionFailedContent(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .padding(24.dp)
            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(25.dp))
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Spacers use size, which sets both width and height, but only the height matters in a
            // Column. The gaps run 32dp above the title, 32dp between title and description, and
            // 8dp below.
            Spacer(
                modifier = Modifier
                    .size(32.dp)
            )
            Text(
                text = stringResource(R.string.subscription_error_tile),
                modifier = Modifier
                    .fillMaxWidth(),
                style = AppTextStyle.b1.copy(
                    color = primaryBlack,
                    fontWeight = FontWeight.Bold
                ),
                textAlign = TextAlign.Center
            )
            Spacer(
                modifier = Modifier
                    .size(32.dp)
            )
            // The description has its own 16dp padding on every side. Added to the column's 16dp
            // horizontal padding, this puts the text 32dp in from each card edge.
            Text(
                text = stringResource(R.string.subscription_error_description),
                modifier = Modifier
                    .padding(16.dp),
                style = AppTextStyle.h5.copy(
                    color = primaryBlack,
                    fontWeight = FontWeight.Bold
                ),
                textAlign = TextAlign.Center
            )
            Spacer(
                modifier = Modifier
                    .size(8.dp)
            )
        }
    }
}

/**
 * A row of three underlined links. Each tap emits one action with no arguments, so opening
 * documents or restoring a purchase is left entirely to the handler.
 */
@Composable
private fun PolicyAndTerms(
    onSubAction: (SubscriptionAction) -> Unit
) {
    // SpaceEvenly leaves equal gaps before, between and after the three links across the full
    // width.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // indication = null removes the ripple. This clickable overload takes an explicit
        // MutableInteractionSource, and remember keeps the same source across recompositions.
        // Because clickable comes before padding, the 16dp padding is part of the touch target.
        Text(
            text = stringResource(R.string.subscription_privacy_policy),
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    onSubAction(SubscriptionAction.PrivacyPolicy)
                }
                .padding(16.dp),
            style = AppTextStyle.h6.copy(
                color = textWhite,
                fontFamily = FontFamily(Font(R.font.poppins_medium)),
                textDecoration = TextDecoration.combine(listOf(TextDecoration.Underline))
            ),
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.subscription_terms_of_service),
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    onSubAction(SubscriptionAction.TermsOfService)
                }
                .padding(16.dp),
            style = AppTextStyle.h6.copy(
                color = textWhite,
                fontFamily = FontFamily(Font(R.font.poppins_medium)),
                textDecoration = TextDecoration.combine(listOf(TextDecoration.Underline))
            ),
            textAlign = TextAlign.Center
        )
        // Restore is offered in every non-loading state, including after a failed purchase and
        // after success.
        Text(
            text = stringResource(R.string.subscription_restore_purchase),
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    onSubAction(SubscriptionAction.RestorePurchase)
                }
                .padding(16.dp),
            style = AppTextStyle.h6.copy(
                color = textWhite,
                fontFamily = FontFamily(Font(R.font.poppins_medium)),
                textDecoration = TextDecoration.combine(listOf(TextDecoration.Underline))
            ),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Success card. The 24dp padding, with 56dp at the bottom, sits outside the rounded background.
 * The inner column fills the card, so its content starts at the top.
 */
@Composable
private fun SubscriptionSuccessContent(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .padding(
                start = 24.dp,
                top = 24.dp,
                end = 24.dp,
                bottom = 56.dp
            )
            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(25.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(
                modifier = Modifier
                    .size(32.dp)
            )
            Text(
                text = stringResource(R.string.subscription_success_tile),
                modifier = Modifier
                    .fillMaxWidth(),
                style = AppTextStyle.b1.copy(
                    color = primaryBlack,
                    fontWeight = FontWeight.Bold
                ),
                textAlign = TextAlign.Center
            )
            // The 72dp gap above and 32dp gap below set the 90dp check mark apart as the
            // centrepiece. The mark has a null contentDescription, so accessibility services treat
            // it as decorative and skip it.
            Spacer(
                modifier = Modifier
                    .size(72.dp)
            )
            Image(
                painter = painterResource(R.drawable.icon_check_mark),
                contentDescription = null,
                modifier = Modifier
                    .size(90.dp)
            )
            Spacer(
                modifier = Modifier
                    .size(32.dp)
            )
            // This heading sets no textAlign. It is centred only because it wraps its width and
            // the column centres its children horizontally.
            Text(
                text = stringResource(R.string.subscription_success_activated),
                style = AppTextStyle.h4.copy(
                    color = primaryBlack,
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(
                modifier = Modifier
                    .size(8.dp)
            )
            // The description and the message share one style. Long strings wrap, and
            // TextAlign.Center keeps each wrapped line centred.
            Text(
                text = stringResource(
                    R.string.subscription_success_activated_description
                ),
                style = AppTextStyle.h5.copy(
                    color = primaryBlack,
                    fontFamily = FontFamily(Font(R.font.poppins_medium))
                ),
                textAlign = TextAlign.Center
            )
            Spacer(
                modifier = Modifier
                    .size(8.dp)
            )
            Text(
                text = stringResource(
                    R.string.subscription_success_activated_message
                ),
                style = AppTextStyle.h5.copy(
                    color = primaryBlack,
                    fontFamily = FontFamily(Font(R.font.poppins_medium))
                ),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Ready card. The plan selector and feature list stack in a column, while the subscribe button is
 * a second Box child aligned to the bottom centre. The button is therefore placed against the
 * card's bottom edge rather than after the feature list. The Box is as tall as its taller child,
 * and the button is drawn after the column, on top of it wherever the two overlap.
 */
@Composable
private fun SubscriptionProductsContent(
    products: ImmutableList<SubscriptionProduct>,
    subscription: Subscription,
    modifier: Modifier = Modifier,
    onSubAction: (SubscriptionAction) -> Unit
) {
    // Padding comes before background, so the 24dp sides, 24dp top and 56dp bottom are margins
    // outside the card with 25dp corners.
    Box(
        modifier = modifier
            .padding(
                start = 24.dp,
                top = 24.dp,
                end = 24.dp,
                bottom = 56.dp
            )
            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(25.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(
                modifier = Modifier
                    .size(16.dp)
            )
            // Products and subscription pass straight through. This level adds only the 16dp top
            // gap and the 28dp gap before the feature list.
            SubscriptionProducts(
                products = products,
                subscription = subscription,
                onSubAction = onSubAction
            )
            Spacer(
                modifier = Modifier
                    .size(28.dp)
            )
            SubscriptionDescription()
        }
        //Subscribe Button
        SubscribeButton(
            onSubAction = onSubAction,
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}

/**
 * Public button block. The call-to-action emits Subscribe with no plan attached, so whatever
 * handles it must use the selection it already holds. The fine print sits below it after a 24dp
 * gap.
 */
@Composable
fun SubscribeButton(
    onSubAction: (SubscriptionAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ObmeroButton(
            text = stringResource(R.string.subscription_cta),
            onClick = {
                onSubAction(SubscriptionAction.Subscribe)
            },
            backgroundColor = leaf,
            textColor = textWhite
        )
        Spacer(
            modifier = Modifier
                .size(24.dp)
        )
        // Fine print, centred beneath the button, with an 8dp spacer after it as the block's last
        // element.
        Text(
            text = stringResource(R.string.subscription_ts),
            style = AppTextStyle.h7.copy(
                color = primaryBlack,
                fontFamily = FontFamily(Font(R.font.poppins_medium))
            ),
            textAlign = TextAlign.Center
        )
        Spacer(
            modifier = Modifier
                .size(8.dp)
        )
    }
}

/**
 * Plan selector and price. Each label emits UpdateSubscription for its own plan. The selected plan
 * is drawn in primaryBlack with an underline and the other in darkGrey, and the price shown is
 * looked up in products by the selected plan's id.
 */
@Composable
private fun SubscriptionProducts(
    products: ImmutableList<SubscriptionProduct>,
    subscription: Subscription,
    onSubAction: (SubscriptionAction) -> Unit
) {
    // Each label turns primaryBlack only when its own plan is selected. For example, SixMonth
    // gives monthlyColor darkGrey and sixMonthColor primaryBlack.
    val monthlyColor = if (subscription == Subscription.OneMonth) primaryBlack else darkGrey
    val sixMonthColor = if (subscription == Subscription.SixMonth) primaryBlack else darkGrey
    // firstOrNull takes the first product whose productId equals the selected plan's id, so any
    // later duplicates are ignored. When nothing matches, such as with an empty list, the price
    // falls back to an empty string: the price line renders blank while the caption below still
    // shows. For example, products holding only the OneMonth id with SixMonth selected yield an
    // empty price.
    val productPrice = products.firstOrNull {
        it.productId == subscription.id
    }?.price ?: ""
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The clickable has no ripple and no padding, so the touch target is just the label's
            // text bounds.
            Text(
                text = stringResource(R.string.subscription_monthly),
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        onSubAction(SubscriptionAction.UpdateSubscription(Subscription.OneMonth))
                    }
                    .conditional(
                        condition = subscription == Subscription.OneMonth,
                        ifTrue = {
                            // Underline the selected plan
                            drawBehind {
                                // Inside drawBehind, this 2dp line runs along the bottom edge of
                                // the text's own bounds (y = size.height) from x = 0 to the full
                                // width, behind the glyphs. dp.toPx converts using the draw
                                // scope's density.
                                drawLine(
                                    color = primaryBlack,
                                    start = Offset(0f, size.height),
                                    end = Offset(size.width, size.height),
                                    strokeWidth = 2.dp.toPx()
                                )
                            }
                        }
                    ),
                style = AppTextStyle.h3.copy(
                    color = monthlyColor,
                    fontWeight = FontWeight.Bold
                )
            )
            // Inside a Row, this 16dp spacer acts as the horizontal gap between the two plan
            // labels.
            Spacer(
                modifier = Modifier
                    .size(16.dp)
            )
            Text(
                text = stringResource(R.string.subscription_six_month),
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        onSubAction(SubscriptionAction.UpdateSubscription(Subscription.SixMonth))
                    }
                    .conditional(
                        condition = subscription == Subscription.SixMonth,
                        ifTrue = {
                            // Underline the selected plan
                            drawBehind {
                                drawLine(
                                    color = primaryBlack,
                                    start = Offset(0f, size.height),
                                    end = Offset(size.width, size.height),
                                    strokeWidth = 2.dp.toPx()
                                )
                            }
                        }
                    ),
                style = AppTextStyle.h3.copy(
                    color = sixMonthColor,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        Spacer(
            modifier = Modifier
                .size(16.dp)
        )
        // The price uses a raw TextStyle at 40sp bold instead of an AppTextStyle entry. The string
        // is displayed exactly as the product supplies it, with no formatting here.
        Text(
            text = productPrice,
            style = TextStyle(
                color = primaryBlack,
                fontSize = 40.sp,
                fontWeight = FontWeight.Bold
            )
        )
        // The caption is one fixed resource, shown the same way for both plans.
        Text(
            text = stringResource(R.string.subscription_per_month),
            style = AppTextStyle.h4.copy(
                color = primaryBlack
            )
        )
    }
}

/**
 * Full-width close strip. The clickable comes after the padding, so the 24dp top margin and 16dp
 * end margin are not tappable. The rest of the strip's width is tappable, not only the icon.
 */
@Composable
private fun SubscriptionCloseButton(
    modifier: Modifier = Modifier,
    onSubAction: (SubscriptionAction) -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(end = 16.dp, top = 24.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                onSubAction(SubscriptionAction.Close)
            },
        contentAlignment = Alignment.TopStart
    ) {
        // size(52.dp) followed by padding(12.dp) leaves a 28dp drawing area (52 − 2 × 12) inside a
        // 52dp box. align(CenterEnd) overrides the Box's TopStart default and puts the icon at the
        // end edge.
        Image(
            painter = painterResource(R.drawable.ic_close_24),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(52.dp)
                .padding(12.dp)
        )
    }
}

/**
 * Centred headline in the unmodified h1 app style. It fills the full width so that
 * TextAlign.Center centres it on screen.
 */
@Composable
private fun SubscriptionTitle(
    modifier: Modifier = Modifier
) {
    Text(
        text = stringResource(R.string.subscription_get_obmero),
        modifier = modifier
            .fillMaxWidth(),
        style = AppTextStyle.h1,
        textAlign = TextAlign.Center
    )
}

/**
 * Three feature rows with identical layout, differing only in their title and subtitle resources.
 * Each row has a check mark, a 16dp gap, then a bold title above a poppins_medium subtitle with
 * 4dp between. The rows are separated by 24dp spacers.
 */
@Composable
private fun SubscriptionDescription(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Desc 1
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            //Icon
            Image(
                painter = painterResource(R.drawable.icon_check_mark),
                contentDescription = null
            )
            // Horizontal gap between the check mark and the text column.
            Spacer(
                modifier = Modifier
                    .size(16.dp)
            )
            // The row aligns children to the top, so the icon stays level with the title even when
            // the subtitle wraps to several lines.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.subscription_title_1),
                    style = AppTextStyle.h5.copy(
                        color = primaryBlack,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(
                    modifier = Modifier
                        .size(4.dp)
                )
                Text(
                    text = stringResource(R.string.subscription_subtitle_1),
                    style = AppTextStyle.h6.copy(
                        color = primaryBlack,
                        fontFamily = FontFamily(Font(R.font.poppins_medium))
                    )
                )
            }
        }
        // 24dp between rows; the same value separates row two from row three.
        Spacer(
            modifier = Modifier
                .size(24.dp)
        )
        //Desc 2
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            //Icon
            Image(
                painter = painterResource(R.drawable.icon_check_mark),
                contentDescription = null
            )
            Spacer(
                modifier = Modifier
                    .size(16.dp)
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.subscription_title_2),
                    style = AppTextStyle.h5.copy(
                        color = primaryBlack,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(
                    modifier = Modifier
                        .size(4.dp)
                )
                Text(
                    text = stringResource(R.string.subscription_subtitle_2),
                    style = AppTextStyle.h6.copy(
                        color = primaryBlack,
                        fontFamily = FontFamily(Font(R.font.poppins_medium))
                    )
                )
            }
        }
        Spacer(
            modifier = Modifier
                .size(24.dp)
        )
        //Desc 3
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            //Icon
            Image(
                painter = painterResource(R.drawable.icon_check_mark),
                contentDescription = null
            )
            Spacer(
                modifier = Modifier
                    .size(16.dp)
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.subscription_title_3),
                    style = AppTextStyle.h5.copy(
                        color = primaryBlack,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(
                    modifier = Modifier
                        .size(4.dp)
                )
                Text(
                    text = stringResource(R.string.subscription_subtitle_3),
                    style = AppTextStyle.h6.copy(
                        color = primaryBlack,
                        fontFamily = FontFamily(Font(R.font.poppins_medium))
                    )
                )
            }
        }
    }
}

/**
 * The preview uses the Loading state, so it renders only LoadingScreen on the leaf background.
 * onSubAction is a no-op and selectedSubscription goes unused.
 */
@ThemeAndFontPreviews
@Composable
fun SubscriptionScreenPreview() {
    ObmeroTheme {
        SubscriptionScreen(
            subscriptionState = SubscriptionState.Loading,
            selectedSubscription = Subscription.OneMonth,
            onSubAction = {}
        )
    }
}
