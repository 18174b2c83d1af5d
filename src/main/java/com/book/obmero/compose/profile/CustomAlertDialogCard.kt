/*
 * Shows an alert dialog as a card with 16 dp rounded corners and the leaf container color, handing
 * its text and buttons to CustomAlertDialogContent. Title, subtitle, callbacks, the showDialog
 * state and both action values pass through unchanged, and the caller's modifier places the card.
 */
package com.book.obmero.compose.profile

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.book.obmero.theme.leaf

@Composable
internal fun CustomAlertDialogCard(
    modifier: Modifier,
    title: String,
    subtitle: String,
    positiveCallback: (() -> Unit),
    negativeCallback: (() -> Unit),
    showDialog: MutableState<Boolean>,
    positiveAction: Int,
    negativeAction: Int,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = leaf),
    ) {
        // Builds the content holder and calls its ContentC composable inside the card's content
        // scope; the holder that apply returns is not kept.
        CustomAlertDialogContent(
            title = title,
            subtitle = subtitle,
            positiveCallback = positiveCallback,
            negativeCallback = negativeCallback,
            showDialog = showDialog,
            positiveAction = positiveAction,
            negativeAction = negativeAction,
        ).apply { ContentC() }
    }
}
