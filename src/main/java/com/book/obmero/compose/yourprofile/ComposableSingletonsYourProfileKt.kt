/*
 * Keeps two composable lambdas that run with a LazyItemScope receiver, so a lazy list can reuse
 * the same instances as item content.
 */
package com.book.obmero.compose.yourprofile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared item contents for the profile screen's lazy list.
object `ComposableSingletons$YourProfileKt` {

    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        FloatingBookAnimation()
    }

    /**
     * Square gap, because Modifier.size sets both width and height to 32 dp.
     */
    internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(32.dp))
    }
}
