package com.book.obmero.presentation.subscription

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.book.obmero.theme.mint

// Draws a mint line just below the bottom edge of the content.
internal val ProductUnderlineDrawA: DrawScope.() -> Unit = {
    val productUnderlineStrokeWidth = 3.dp.toPx()
    val productUnderlineYOffset = size.height + 2.sp.toPx()
    drawLine(
        color = mint,
        start = Offset(x = 0F, y = productUnderlineYOffset),
        end = Offset(x = size.width, y = productUnderlineYOffset),
        strokeWidth = productUnderlineStrokeWidth,
    )
}
