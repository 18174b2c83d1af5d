/*
 * Exposes a modifier extension that paints the mint underline behind content.
 */
package com.book.obmero.presentation.subscription

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind

internal val ProductUnderlineModifierA: Modifier.() -> Modifier = {
    drawBehind(ProductUnderlineDrawA)
}
