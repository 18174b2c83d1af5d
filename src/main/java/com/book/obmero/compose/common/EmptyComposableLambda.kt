/*
 * A composable function object that draws nothing when invoked.
 */
package com.book.obmero.compose.common

import androidx.compose.runtime.Composable

object EmptyComposableLambda : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            // No-op
        }
    }
