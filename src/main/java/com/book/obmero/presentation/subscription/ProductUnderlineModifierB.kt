/*
 * Exposes a modifier extension that paints the second mint underline behind content.
 */
package com.book.obmero.presentation.subscription

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind

internal val ProductUnderlineModifierB: Modifier.() -> Modifier = {
    drawBehind(ProductUnderlineDrawB)
}
