package com.book.obmero.presentation.notifications

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.book.obmero.compose.notifications.NotificationsTitle

/**
 * Detta objekt finns för att generera platshållare för lambdas i dina @Composable funktioner.
 */
object `ComposableSingletons$NotificationsFragmentKt` {
    /**
     * @suppress
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        NotificationsTitle()
    }
}
