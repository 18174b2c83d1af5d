/*
 * Shared Compose building blocks for screens: a pager-linked tab row with a sliding indicator,
 * Lottie loading and empty animations, a styled text field, a button with a loading state, a
 * scale-in visibility wrapper, an AdView host and a three-dot pulsing indicator. Tabs passes the
 * pager's current page into CustomScrollableTabRow. That row's indicator goes through
 * customTabIndicatorOffset, which animates position and width under the selected tab using the
 * widths held in a state list that is also handed to TabContent. DotsPulsing derives three
 * staggered scale values from one InfiniteTransition through animateScaleWithDelay and draws each
 * with DotsPulsingDot.
 */
package com.book.obmero.compose.common

import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.composed
import androidx.compose.animation.AnimatedVisibilityScope
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.book.obmero.R
import com.book.obmero.model.TabItem
import com.book.obmero.theme.darkGrey
import com.book.obmero.theme.leaf
import com.book.obmero.theme.lightGrey
import com.book.obmero.theme.mint
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle.Companion.h4
import com.book.obmero.theme.style.TextStyle.Companion.h5
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.launch

@Composable
fun Tabs(
    tabs: List<TabItem>,
    pagerState: PagerState,
) {
    // animateScrollToPage is a suspend call, so it needs this composition-bound scope; pending
    // scrolls are cancelled when Tabs leaves composition.
    val scope = rememberCoroutineScope()
    var selectedTabIndex by remember { mutableIntStateOf(0) }
    // Selection is driven by pagerState.currentPage, so swiping the pager also moves the
    // indicator; a tab click only asks the pager to scroll, and the highlight follows once the
    // current page changes.
    CustomScrollableTabRow(tabs,
        pagerState.currentPage,
        onTabClick = {
            selectedTabIndex = it

            scope.launch {
                pagerState.animateScrollToPage(it)
            }
        })
}

/**
 * Draws a TabRow with a transparent background, no divider and a rounded mint indicator;
 * selectedTabIndex must be within tabs, since it indexes both tabPositions and tabWidths.
 */
@Composable
fun CustomScrollableTabRow(
    tabs: List<TabItem>,
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    onTabClick: (position: Int) -> Unit,
) {
    val density = LocalDensity.current
    // Built once with one 0.dp entry per tab; remember has no key, so the list keeps the first tab
    // count for the life of this composition.
    var tabWidths = remember {
        val widthList = mutableStateListOf<Dp>()
        repeat(tabs.size) {
            widthList.add(0.dp)
        }
        widthList
    }

    // The indicator lambda gets the positions TabRow measured; while the selected tab's stored
    // width is still 0.dp, the indicator has zero width at the tab's center.
    TabRow(selectedTabIndex,
        containerColor = Color.Transparent,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier
                    .customTabIndicatorOffset(
                        currentTabPosition = tabPositions[selectedTabIndex],
                        tabWidth = tabWidths[selectedTabIndex]
                    )
                    .clip(RoundedCornerShape(30.dp)),
                height = dimensionResource(id = R.dimen.padding_one_quarter),
                color = mint
            )
        },
        divider = {},
        tabs = {
            tabs.forEachIndexed { index, calendarTab ->
                val onClick = remember(onTabClick, index) { { onTabClick(index) } }
                // Remembered per (onTabClick, index), so each Tab keeps the same click lambda
                // across recompositions unless the callback changes.
                Tab(selected = selectedTabIndex == index,
                    onClick = onClick,
                    content = {
                        TabContent(
                            modifier, calendarTab, index, density, tabWidths
                        )
                    })
            }
        })
}

@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
    // The composition result's value is null while the raw resource loads, and LottieAnimation
    // draws nothing until it arrives.
    val compositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_animation))

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Int.MAX_VALUE iterations keeps the animation looping for as long as it is shown.
        LottieAnimation(
            modifier = Modifier.align(Alignment.Center).size(48.dp),
            composition = compositionResult.value,
            iterations = Int.MAX_VALUE,
        )
    }
}


@Composable
fun EmptyAnimation(modifier: Modifier = Modifier, alignment: Alignment = Alignment.TopCenter) {
    val compositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty_state))

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The child's own align(alignment) overrides the Box's center alignment, so with the
        // default TopCenter the 124dp animation sits at the top; FillBounds stretches it to that
        // square.
        LottieAnimation(
            modifier = Modifier.align(alignment).size(124.dp),
            composition = compositionResult.value,
            contentScale = ContentScale.FillBounds,
            iterations = Int.MAX_VALUE,
        )
    }
}

/**
 * Built with composed so each modified indicator gets its own animation state; the inspector info
 * only labels it for tooling.
 */
@Stable
fun Modifier.customTabIndicatorOffset(
    currentTabPosition: TabPosition,
    tabWidth: Dp
): Modifier = composed(inspectorInfo = debugInspectorInfo {
    name = "customTabIndicatorOffset"
    value = currentTabPosition
}) {
    // Width and offset animate separately over the same 250ms, so a width change and a move
    // between tabs finish together.
    val currentTabWidth by animateDpAsState(
        targetValue = tabWidth,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )
    // Centers a bar of width tabWidth inside the tab: for a tab spanning 100dp to 200dp with width
    // 60dp, (100 + 200 - 60) / 2 = 120dp, so the bar covers 120 to 180dp around the 150dp
    // midpoint.
    val indicatorOffset by animateDpAsState(
        targetValue = ((currentTabPosition.left + currentTabPosition.right - tabWidth) / 2),
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )
    // Filling the width and then wrapping to BottomStart pins the bar to the row's bottom-left, so
    // the x offset is measured from the row's left edge, in the same coordinates as TabPosition.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = indicatorOffset)
        .width(currentTabWidth)
}

@Composable
fun CustomEditText(
    modifier: Modifier = Modifier,
    onValueChange: (value: String) -> Unit,
    hint: String? = null,
    keyboardType: KeyboardType,
    style: TextStyle = h5.copy(color = Color.DarkGray),
    maxLines: Int = 1,
    height: Dp = 52.dp,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    enabled: Boolean = true,
    value: String = "",
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    // Seeded from value only on first composition; since remember has no key, later changes to the
    // value argument do not replace the text already shown.
    var textValue by remember { mutableStateOf(value) }
    val shape = RoundedCornerShape(18.dp)
    // Every field shows a Done action on the keyboard, whatever keyboardType is passed.
    val customKeyboardOption = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done)
    val colors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = primaryBlack,
        disabledTextColor = darkGrey,
        focusedContainerColor = Color.White,
        unfocusedContainerColor = Color.White,
        cursorColor = mint,
        focusedBorderColor = mint,
        unfocusedBorderColor = darkGrey,
        disabledBorderColor = darkGrey
    )

    OutlinedTextField(
        value = textValue,
        onValueChange = remember(onValueChange) {
            {
                // Local state is updated before the callback, so the field shows the new text even
                // if onValueChange does nothing.
                textValue = it
                onValueChange(it)
            }
        },
        modifier = modifier.fillMaxWidth().height(height),
        enabled = enabled,
        textStyle = style,
        placeholder = {
            Text(text = hint.orEmpty(), color = lightGrey, style = h5)
        },
        trailingIcon = trailingIcon,
        visualTransformation = visualTransformation,
        keyboardOptions = customKeyboardOption,
        colors = colors,
        maxLines = maxLines,
        shape = shape
    )
}


/**
 * Shows or hides content with a 300ms scale in and out; content stays composed until the exit
 * animation ends.
 */
@Composable
fun AnimatedScaleInTransition(
    visible: Boolean,
    content: @Composable() (AnimatedVisibilityScope.() -> Unit),
) {
    AnimatedVisibility(
        visible = visible,
        enter = scaleIn(
            // Overwrites the default enter animation
            animationSpec = tween(300)
        ),
        exit = scaleOut(
            animationSpec = tween(300)
        ),
        content = content
    )
}

@Composable
fun LoadBanner(adView: AdView, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 18.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The factory runs once per AndroidView and returns the AdView passed in rather than
        // creating one.
        AndroidView(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            factory = { context ->
                adView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                if (adView.parent != null) {
                    (adView.parent as ViewGroup).removeView(adView)
                }

                adView
            }
        )
    }
}

/**
 * The padding comes before clip, background and clickable, so the colored, tappable shape is inset
 * 16dp on each side; indication is null, so taps show no ripple.
 */
@Composable
fun ObmeroButton(
    modifier: Modifier = Modifier,height: Dp = 48.dp,text: String, isLoading: Boolean = false, progressColor: Color = leaf, backgroundColor: Color = Color.White, textColor: Color = leaf, isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(backgroundColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = isEnabled,
                onClick = remember(onClick) { { onClick() } }
            ),
        contentAlignment = Alignment.TopStart

    ) {
        // Each child aligns itself to the center, overriding the Box's TopStart; while isLoading,
        // a 24dp spinner replaces the text, but taps still reach onClick unless isEnabled is
        // false.
        if (isLoading.not()) Text(
            modifier = Modifier.align(Alignment.Center),
                text = text,
            style = h4,
            color = textColor
        ) else CircularProgressIndicator(
            modifier = Modifier.size(24.dp).align(Alignment.Center),
            color = progressColor,
            strokeWidth = 2.dp,
            trackColor = lightGrey
        )
    }
}

@ObmeRoPreviews
@Composable
private fun ObmeroButtonPreview() {
    // Shows the loading state, so the preview renders the spinner rather than the label.
    ObmeroButton(
        isLoading = true,
        text = "Login",
        progressColor = leaf,
        onClick = {}
    )
}

/**
 * Three dots pulse in turn over a 2000ms cycle: the first grows from 0 to 500ms and shrinks by
 * 1000ms, the second runs from 500 to 1500ms and the third from 1000 to 2000ms.
 */
@Composable
fun DotsPulsing() {
    val dotSize = 8.dp

    // Animating the dots
    val infiniteTransition = rememberInfiniteTransition()

    // Animating the first dot
    val firstDot = infiniteTransition.animateScaleWithDelay(delayUnit = 500, delay = 0)

    // Animating the second dot
    val secondDot = infiniteTransition.animateScaleWithDelay(delayUnit = 500, delay = 500)

    // Animating the third dot
    val thirdDot = infiniteTransition.animateScaleWithDelay(delayUnit = 500, delay = 1000)

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Reading .value here makes the Row recompose on every animation frame.
        DotsPulsingDot(dotSize = dotSize, scale = firstDot.value)
        Spacer(modifier = Modifier.width(2.dp))
        DotsPulsingDot(dotSize = dotSize, scale = secondDot.value)
        Spacer(modifier = Modifier.width(2.dp))
        DotsPulsingDot(dotSize = dotSize, scale = thirdDot.value)
    }
}

@Composable
private fun DotsPulsingDot(dotSize: Dp, scale: Float) {
    // scale comes after size, so each dot still takes 8dp in layout and the spacing stays fixed
    // while only the drawing shrinks.
    Spacer(
        modifier = Modifier
            .size(dotSize)
            .scale(scale)
            .background(
                color = primaryBlack,
                shape = CircleShape
            )
    )
}

/**
 * initialValue and targetValue are both 0f; the keyframes set every value in between.
 */
@Composable
private fun InfiniteTransition.animateScaleWithDelay(delayUnit: Int, delay: Int) = animateFloat(
        initialValue = .0f,
        targetValue = .0f,
        animationSpec = infiniteRepeatable(
            animation = remember(delay) {
                // Remembered by delay so the spec object stays the same across recompositions.
                keyframes {
                    // With delayUnit 500 the cycle is 2000ms, long enough for the last dot's
                    // keyframes, which end at delay + 1000 = 2000ms.
                    durationMillis = delayUnit * 4
                    // Before this keyframe the value stays at its starting 0f, so a delayed dot
                    // remains invisible until its turn; for delay 0 this keyframe is the start
                    // itself.
                    0.0f at delay with LinearEasing
                    1.0f at delay + delayUnit with LinearEasing // for scale
                    // After returning to 0f the dot stays hidden until the cycle restarts.
                    0.0f at delay + delayUnit * 2

                }
            },
        )
    )
