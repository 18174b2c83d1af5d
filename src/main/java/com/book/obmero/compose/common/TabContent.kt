/*
 * Draws one tab's title as a single centered line and records the measured text width into a
 * shared list, indexed by the tab's position. The caller owns tabWidths and must size it to cover
 * every tabIndex beforehand, because the layout callback writes by index rather than appending.
 * Widths are converted from pixels to dp with the supplied density.
 */
package com.book.obmero.compose.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.book.obmero.R
import com.book.obmero.model.TabItem
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle

/**
 * Each text layout overwrites tabWidths[tabIndex], and an index outside the list throws.
 */
@Composable
fun TabContent(
    modifier: Modifier,
    tab: TabItem,
    tabIndex: Int,
    density: Density,
    tabWidths: SnapshotStateList<Dp>
) {
    // Top padding is a fixed 2 dp, while the other three sides use the quarter padding dimension.
    Column(
        modifier = modifier
            .padding(
                start = dimensionResource(id = R.dimen.padding_one_quarter),
                top = 2.dp,
                end = dimensionResource(id = R.dimen.padding_one_quarter),
                bottom = dimensionResource(id = R.dimen.padding_one_quarter)
            )
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The callback is remembered per tabIndex and density, so it is rebuilt only when either
        // of them changes.
        Text(
            text = stringResource(id = tab.title),
            style = TextStyle.h6,
            color = primaryBlack,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Visible,
            maxLines = 1,
            onTextLayout = remember(tabIndex, density) {
                { textLayoutResult: TextLayoutResult ->
                    tabWidths[tabIndex] = with(density) {
                        // For example, 300 px at density 2.0 gives 150 dp.
                        textLayoutResult.size.width.toDp()
                    }
                }
            },
        )
    }
}
