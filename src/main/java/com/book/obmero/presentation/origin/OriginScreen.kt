/*
 * Shows a screen for picking an origin: a close icon, a description, a two-column grid of origins,
 * then a button, stacked in one column. The screen keeps no state of its own. The list and both
 * callbacks come from the caller. OriginList remembers one selected position, draws a mint border
 * around that cell, and passes the tapped origin's string to onAddOrRemoveOrigin. The close icon
 * and the bottom button both only call onDismiss, so the grid callback is the only way a choice
 * leaves this screen.
 */
package com.book.obmero.presentation.origin

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.book.obmero.R
import com.book.obmero.compose.common.ObmeroButton
import com.book.obmero.theme.leaf
import com.book.obmero.theme.mint
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle
import com.obmero.data.model.models.Origin

/**
 * The list is forwarded unchanged to the grid. Choosing an origin does not dismiss the screen: the
 * caller gets the string at tap time and decides when to close.
 */
@Composable
fun OriginScreen(
    list: List<Origin>,
    modifier: Modifier = Modifier,
    onAddOrRemoveOrigin: (String) -> Unit,
    onDismiss: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.padding_half)))
        Image(
            painter = painterResource(id = R.drawable.icon_dialog_close),
            modifier = Modifier.clickable { onDismiss.invoke() },
            contentDescription = null,
        )
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.padding_one_and_a_half)))
        Text(
            text = stringResource(id = R.string.origin_fragment_description),
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_one_quarter)),
            color = primaryBlack,
            textAlign = TextAlign.Start,
            style = TextStyle.h3
        )
        Spacer(modifier = Modifier.size(24.dp))
        OriginList(list = list, onAddOrigin = onAddOrRemoveOrigin)
        // The weight takes all the height left over in the column, which pushes the button and the
        // closing spacer to the bottom when the caller's modifier gives the column a bounded
        // height.
        Spacer(modifier = Modifier.weight(1f))
        ObmeroButton(
            text = stringResource(id = R.string.origin_fragment_cta_button),
            backgroundColor = Color.White,
            textColor = leaf,
            onClick = {
                onDismiss.invoke()
            }
        )
        Spacer(modifier = Modifier.size(32.dp))
    }
}

/**
 * Selection lives in this composable's remembered state, so it is lost when OriginList leaves the
 * composition and is not reported back except through onAddOrigin.
 */
@Composable
private fun OriginList(
    modifier: Modifier = Modifier,
    list: List<Origin>,
    onAddOrigin: (String) -> Unit
) {
    // Index of the selected origin, shared by all grid items; -1 when nothing is selected
    var selectedIndex by remember { mutableIntStateOf(-1) }
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // Items are addressed by position, and selectedIndex stores a position, not an origin. If
        // the caller reorders the list, the highlight stays on the same index. Each tap sets the
        // index before forwarding list[index].origin. For example, tapping index 0 and then index
        // 3 moves the border to 3 and calls onAddOrigin with both strings in that order. Tapping a
        // selected cell again sends its string again and leaves it selected.
        items(list.size) { index ->
            Box(
                modifier = modifier
                    .height(60.dp)
                    .selectable(
                        selected = selectedIndex == index,
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        role = Role.Button,
                        onClick = {
                            selectedIndex = index
                            onAddOrigin(list[index].origin)
                        }
                    )
                    .background(color = Color.White, shape = RoundedCornerShape(16.dp))
                    .border(
                        border = BorderStroke(
                            width = 3.dp,
                            brush = if (selectedIndex == index) {
                                // The selected cell gets a 3dp mint border.
                                SolidColor(mint)
                            } else {
                                // Unselected cells keep a 3dp border in the same white as their
                                // background, so they look borderless. The border width never
                                // changes, so selecting a cell does not resize it.
                                SolidColor(Color.White)
                            }
                        ), shape = RoundedCornerShape(16.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Alignment.Center on the text overrides the Box's TopStart content alignment, so
                // the label is centred in its 60dp cell.
                Text(
                    text = list[index].origin,
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .align(Alignment.Center),
                    color = primaryBlack,
                    textAlign = TextAlign.Center,
                    style = TextStyle.h5
                )
            }
            Spacer(modifier = Modifier.size(8.dp))
        }
    }
}
