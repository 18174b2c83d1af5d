/*
 * Draws a rounded dark pill with a text label followed by an "X". Tapping anywhere on the pill
 * passes that same label to onRemovePill. The pill keeps no state of its own apart from a
 * remembered interaction source.
 */
package com.book.obmero.presentation.editbook

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.book.obmero.theme.darkGrey
import com.book.obmero.theme.style.TextStyle
import com.book.obmero.theme.textWhite

@Composable
fun TextPill(modifier: Modifier = Modifier, text : String, onRemovePill : (String) -> Unit) {
    // remember keeps one MutableInteractionSource across recompositions. Together with indication
    // = null below, taps show no ripple or press highlight.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // Modifier order matters here. padding(2.dp) comes first, so that 2dp margin lies outside both
    // the click area and the dark rounded background.
    Row(
        modifier = modifier
            .padding(2.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onRemovePill(text) }
            )
            .background(
                color = darkGrey,
                shape = RoundedCornerShape(16.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = text, modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp), color = textWhite, style = TextStyle.h6, textAlign = TextAlign.Center)
        // The "X" has no click handler of its own. Removal comes from the Row's click, so tapping
        // the label works the same as tapping the X.
        Text(text = "X", modifier = Modifier.padding(end = 8.dp), color = textWhite, style = TextStyle.h6, textAlign = TextAlign.Center)
    }
}
