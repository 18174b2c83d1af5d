/*
 * Renders a dialog body as a centered column with a title, an optional subtitle, and a
 * fixed-height row holding two equal-width tap targets split by a thin divider. Text arrives as
 * string resource ids, which are resolved during composition. Taps report back only through the
 * caller's lambdas. Nothing here keeps state or shows or hides the dialog, so it stays up until
 * the caller acts on onDismiss.
 */
package com.book.obmero.compose.utils

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.book.obmero.R
import com.book.obmero.theme.leaf
import com.book.obmero.theme.leaf2
import com.book.obmero.theme.style.TextStyle
import com.book.obmero.theme.textWhite

/**
 * Two-button dialog body. The positive button runs onConfirm and then closes the dialog; the
 * negative button only closes it. onDismiss is always called with false.
 */
@Composable
fun GenericDialogContent(
    @StringRes title: Int,
    @StringRes subtitle: Int,
    onConfirm: () -> Unit,
    onDismiss: (Boolean) -> Unit,
    @StringRes positiveAction: Int,
    @StringRes negativeAction: Int,
) {
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is always shown, and its side padding matches the subtitle's so both wrap at
        // the same width.
        Text(
            text = stringResource(id = title),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            color = textWhite,
            textAlign = TextAlign.Center,
            style = TextStyle.h3
        )

        // Passing 0 as subtitle leaves it out, together with its 32.dp bottom gap, so the button
        // row then sits only its own 24.dp top padding below the title.
        if (subtitle != 0) Text(
            text = stringResource(id = subtitle),
            modifier = Modifier.padding(
                start = 16.dp,
                top = dimensionResource(id = R.dimen.padding_half),
                end = 16.dp,
                bottom = 32.dp
            ),
            color = textWhite,
            textAlign = TextAlign.Center,
            style = TextStyle.h5
        )

        // Padding comes after height, so only 56.dp of the 80.dp is left for the buttons. The
        // background is drawn inside that padding, so the top 24.dp strip stays unfilled.
        Row(
            modifier = Modifier
                .height(80.dp)
                .padding(top = 24.dp)
                .fillMaxWidth()
                .background(leaf2),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both boxes have weight 1F, so each takes half the width left after the 2.dp divider,
            // and fillMaxHeight makes the whole half tappable.
            Box(
                modifier = Modifier
                    .weight(weight = 1F)
                    .fillMaxHeight()
                    .clickable {
                        // The action runs before the dialog closes. If onConfirm throws,
                        // onDismiss is never reached and the dialog stays open.
                        onConfirm()
                        onDismiss(false)
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                // align centers the label and overrides the box's TopStart content alignment.
                Text(
                    text = stringResource(id = positiveAction),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    style = TextStyle.h5
                )
            }

            // fillMaxHeight stretches the divider to the row's 56.dp inner height.
            VerticalDivider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(2.dp),
                color = leaf
            )
            // This target skips onConfirm, so the caller receives only the dismiss call.
            Box(
                modifier = Modifier
                    .weight(weight = 1F)
                    .fillMaxHeight()
                    .clickable { onDismiss(false) },
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = stringResource(id = negativeAction),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    style = TextStyle.h5
                )
            }

        }
    }
}
