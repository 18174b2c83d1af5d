package com.book.obmero.util

import androidx.compose.ui.Modifier

/** Applies [ifTrue] to this modifier only when [condition] holds. */
fun Modifier.conditional(condition: Boolean, ifTrue: Modifier.() -> Modifier): Modifier =
    if (condition) ifTrue() else this
