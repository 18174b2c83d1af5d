/*
 * Material 3 corner shapes; the 50dp large radius gives fully rounded ends on components up to
 * 100dp tall.
 */
package com.book.obmero.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val shapes = Shapes(
    small = RoundedCornerShape(10.dp),
    medium = RoundedCornerShape(18.dp),
    large = RoundedCornerShape(50.dp)
)
