/*
 * Draws a row of three fixed-size rounded swatches (white, linen and black), each passing its
 * BackgroundColor to callback when tapped. The composable holds no selection state, so no swatch
 * is shown as chosen, and tapping one again simply calls callback again. The fills come from
 * Compose colours and the theme's linen value, not from the enum's hex strings.
 */
package com.book.obmero.compose.usersettings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.book.obmero.theme.lightGrey
import com.book.obmero.theme.linen

private val Size = 45.dp
/**
 * Spacer padding applies on all sides, so each gap between swatches is 2 × 10.dp = 20.dp wide.
 */
private val Space = 10.dp
private val BorderRadius = 18.dp

@Composable
fun BackgroundColorSelector(
    modifier: Modifier = Modifier,
    callback: (BackgroundColor) -> Unit
) {
    // The swatches start after a 32.dp inset from the start edge, and the row fills its parent's
    // width.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 32.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only the white swatch gets a 3.dp lightGrey border. Clip comes after the border but
        // before background and clickable, so both the fill and the touch ripple stay inside the
        // rounded corners.
        Box(
            modifier = Modifier
                .size(Size)
                .border(
                    width = 3.dp,
                    color = lightGrey,
                    shape = RoundedCornerShape(BorderRadius)
                )
                .clip(RoundedCornerShape(BorderRadius))
                .background(Color.White)
                .clickable {
                    callback(BackgroundColor.White)
                }
        )
        Spacer(modifier = Modifier.padding(Space))
        Box(
            modifier = Modifier
                .size(Size)
                .clip(RoundedCornerShape(BorderRadius))
                .background(linen)
                .clickable {
                    callback(BackgroundColor.Linen)
                }
        )
        Spacer(modifier = Modifier.padding(Space))
        Box(
            modifier = Modifier
                .size(Size)
                .clip(RoundedCornerShape(BorderRadius))
                .background(Color.Black)
                .clickable {
                    callback(BackgroundColor.Black)
                }
        )
    }
}
