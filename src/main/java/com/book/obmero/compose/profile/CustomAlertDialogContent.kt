/*
 * Renders the body of a two-button confirmation dialog inside a Column: a title pinned to the top,
 * an optional centered subtitle, and a bottom bar split into two equal tap areas. Both tap areas
 * set the caller's showDialog state to false before running their own callback, so the dialog
 * state is cleared before the action runs. Button labels are resolved from string resource ids
 * during composition. ContentC is an extension on ColumnScope, so it can only be called from a
 * Column's content block.
 */
package com.book.obmero.compose.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.book.obmero.theme.leaf
import com.book.obmero.theme.leaf2
import com.book.obmero.theme.style.TextStyle
import com.book.obmero.theme.textWhite

/**
 * positiveAction and negativeAction are string resource ids for stringResource, not display text;
 * showDialog is held by the caller, and this class only ever writes false to it.
 */
internal class CustomAlertDialogContent(
    private val title: String,
    private val subtitle: String,
    private val positiveCallback: () -> Unit,
    private val negativeCallback: () -> Unit,
    private val showDialog: MutableState<Boolean>,
    private val positiveAction: Int,
    private val negativeAction: Int,
) {

    @Composable
    fun ColumnScope.ContentC() {
        // Children are placed by their own align modifiers rather than stacked, so the title,
        // subtitle and button bar share one fixed 232dp area.
        Box(
            modifier = Modifier.height(232.dp)
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .align(Alignment.TopCenter),
                color = textWhite,
                textAlign = TextAlign.Center,
                style = TextStyle.h3
            )

            // An empty subtitle renders nothing here; the title and buttons keep their positions
            // because each is aligned independently.
            if (subtitle.isNotEmpty()) {
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.Center),
                    color = textWhite,
                    textAlign = TextAlign.Center,
                    style = TextStyle.h5
                )
            }

            // Padding comes before background, so of the 80dp row only the lower 64dp (80 - 16) is
            // filled with leaf2.
            Row(
                modifier = Modifier
                    .height(80.dp)
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .background(leaf2)
                    .align(Alignment.BottomCenter),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) on both boxes gives them equal halves of the width left after the 2dp
                // divider.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable {
                            // The visibility flag is cleared first, then the callback runs.
                            showDialog.value = false
                            positiveCallback()
                        }
                ) {
                    Text(
                        text = stringResource(positiveAction),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        style = TextStyle.h5
                    )
                }

                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(2.dp),
                    color = leaf
                )

                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable {
                            showDialog.value = false
                            negativeCallback()
                        }
                ) {
                    Text(
                        text = stringResource(negativeAction),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        style = TextStyle.h5
                    )
                }
            }
        }
    }
}
