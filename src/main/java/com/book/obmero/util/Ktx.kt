/*
 * Holds shared helpers for Compose screens, Parse users and number or text formatting. debounce
 * keeps one pending coroutine per returned lambda, so only the last call in a quiet interval
 * reaches the target. showAsBottomSheet attaches a ComposeView to the activity's content root,
 * then BottomSheetWrapper opens the sheet and removes that view once it is hidden again. The age,
 * rounding, number-suffix and list-scroll helpers are pure functions over their receivers.
 */
package com.book.obmero.util

import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.parse.ParseUser
import java.util.Calendar
import java.util.Date
import kotlin.math.pow
import kotlin.math.round
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

const val ADD_BOOK_URL = ""

const val PRIVACY_POLICY = "https://books.example/privacy-policy/"

const val TERMS_AND_CONDITIONS = "https://books.example/terms-and-conditions"

const val URL_STRING_EXTRA = "URL_PATH"

fun <T> debounce(
    intervalMs: Long = 300L,
    coroutineScope: CoroutineScope,
    destinationFunction: (T) -> Unit
): (T) -> Unit {
    // Captured by the returned lambda, so every call through it shares this job. With 300 ms,
    // calls at 0 and 200 ms run the target only once, at about 500 ms.
    var debounceJob: Job? = null
    return { param: T ->
        debounceJob?.cancel()
        debounceJob = coroutineScope.launch {
            delay(intervalMs)
            destinationFunction(param)
        }
    }
}

@ExperimentalMaterial3Api
fun Fragment.showAsBottomSheet(
    modalBottomSheetState: SheetState,
    content: @Composable (() -> Unit) -> Unit
) {
    // The activity's content root sits above every fragment, so the sheet covers the whole screen.
    val view = requireActivity().findViewById<ViewGroup>(android.R.id.content)!!
    addContentToView(view, modalBottomSheetState, content)
}

@ExperimentalMaterial3Api
private fun addContentToView(
    viewGroup: ViewGroup,
    modalBottomSheetState: SheetState,
    content: @Composable (() -> Unit) -> Unit
) {
    val context = viewGroup.context
    val view = ComposeView(context)
    view.setContent { BottomSheetWrapper(viewGroup, view, modalBottomSheetState, content) }
    viewGroup.addView(view)
}

@ExperimentalMaterial3Api
@Composable
private fun BottomSheetWrapper(
    viewGroup: ViewGroup,
    view: ComposeView,
    modalBottomSheetState: SheetState,
    content: @Composable (() -> Unit) -> Unit
) {
    val TAG = viewGroup.javaClass.simpleName
    val coroutineScope = rememberCoroutineScope()
    // Tells the first Hidden state (before showing) from a later Hidden (after closing).
    var isSheetOpened = remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp)
    ModalBottomSheet(
        onDismissRequest = { },
        modifier = Modifier.background(Color.White),
        sheetState = modalBottomSheetState,
        shape = shape,
        scrimColor = Color.Black.copy(alpha = 0.32f)
        ) {
        val reset: suspend () -> Unit = remember(modalBottomSheetState) {
            suspend {
                modalBottomSheetState.hide()
            }
        }
        // content receives a close callback that hides the sheet from inside the sheet's coroutine
        // scope.
        content { coroutineScope.launch { reset() } }
    }
    BackHandler {
        coroutineScope.launch { modalBottomSheetState.hide() }
    }
    // Shows the sheet on first composition and detaches the view once it is hidden again
    LaunchedEffect(key1 = modalBottomSheetState.currentValue) {
        when (modalBottomSheetState.currentValue) {
            SheetValue.Hidden -> {
                // Once the sheet has been shown, hiding it detaches its ComposeView from the
                // content root, so each call adds and removes one view.
                if (isSheetOpened.value) {
                    viewGroup.removeView(view)
                } else {
                    isSheetOpened.value = true
                    modalBottomSheetState.show()
                }
            }
            else -> Timber.tag(TAG).i("Bottom sheet ${modalBottomSheetState.currentValue} state")
        }
    }
}

val Date.age: Int
    get() {
        val calendar: Calendar = Calendar.getInstance()
        // The difference is negative, so the date falls before 1970 by the age. For someone born
        // 20.5 years ago it lands in mid-1949, giving 1970 - 1950 = 20 full years. The year is
        // read in the default time zone.
        calendar.time = Date(this.time - Date().time)
        val year: Int = calendar.get(Calendar.YEAR)
        return 1970 - (year + 1)
    }

fun ParseUser.isUnderAge(): Boolean {
    val age = this.getDate("dateOfBirth")?.age ?: 0
    // Ages up to 13 give true and 14 or more give false. A missing dateOfBirth counts as age 0, so
    // it also gives true.
    return (if (age > 13) null else true) ?: false
}

fun getFormattedNumber(count: Long): String {
    if (count < 1000) return "$count"
    // Exponent of 1000 that picks the suffix character
    val exp = (Math.log(count.toDouble()) / Math.log(1000.0)).toInt()
    return String.format("", count / 1000.0.pow(exp), ""[exp - 1])
}

fun parseFormattedNumber(input: String): Int {
    val regex = "".toRegex()
    // Input the regex doesn't match is read as a plain integer, and 0 is returned if that fails
    // too.
    val matchResult = regex.find(input) ?: return input.toIntOrNull() ?: 0


    val (numberStr, symbol) = matchResult.destructured
    val number = numberStr.toDoubleOrNull() ?: return 0
    // A symbol at index i scales by 1000^(i+1), so index 0 turns 2.5 into 2500. An unknown symbol
    // scales by 1, and toInt truncates.
    val multiplier = """""".indexOf(symbol).takeIf { it != -1 }?.let { 1000.0.pow(it + 1) } ?: 1.0
    return (number * multiplier).toInt()
}

fun Double.round(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    // 3.14159 with 2 decimals becomes round(314.159) / 100 = 3.14. kotlin.math.round sends ties to
    // the even number. Zero or negative decimals leave the multiplier at 1.
    return round(this * multiplier) / multiplier
}

@JvmName("roundValue")
fun round(value: Double, decimals: Int): Double = value.round(decimals)

fun String.removeWhiteSpaces(): String {
    // The replace removes only ordinary spaces. trim then strips other leading or trailing
    // whitespace, such as tabs or newlines.
    return this.replace(" ", "").trim()
}

fun removeEmojis(input: String): String {
    val regex = """""".toRegex()
    return input.replace(regex, "")
}

fun LazyListState.reachedBottom(): Boolean {
    val visibleItemsInfo = layoutInfo.visibleItemsInfo
    return if (layoutInfo.totalItemsCount == 0) {
        false
    } else {
        val lastVisibleItem = visibleItemsInfo.last()
        // For 10 items with the last visible index 9 at offset 800 and size 100, and a viewport
        // from 0 to 1000, the end is 900 ≤ 1000, which gives true.
        val viewportHeight = layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset
        (lastVisibleItem.index + 1 == layoutInfo.totalItemsCount &&
                lastVisibleItem.offset + lastVisibleItem.size <= viewportHeight)
    }
}
