/*
 * Builds two modal dialogs. GenericDialog shows GenericDialogContent on a rounded card with leaf
 * colour. SupportObmeRoDialog applies MaterialTheme, keeps a text state and emits
 * SupportObmeRoCardContent. Both send Dialog's dismiss request through DismissDialogAction, so
 * onDismiss receives false.
 */
package com.book.obmero.compose.utils

import androidx.annotation.StringRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.book.obmero.theme.leaf

@Composable
fun GenericDialog(
    modifier: Modifier = Modifier,
    @StringRes positiveAction: Int,
    @StringRes negativeAction: Int,
    @StringRes title: Int,
    @StringRes subtitle: Int = 0,
    onDismiss: (Boolean) -> Unit,
    onConfirm: () -> Unit,
) {
    // Keying remember on onDismiss keeps one wrapper across recompositions and rebuilds it only
    // when a different callback is passed.
    Dialog(
        onDismissRequest = remember(onDismiss) { DismissDialogAction(onDismiss) },
    ) {
        Card(
            shape = RoundedCornerShape(16.dp),
            modifier = modifier,
            colors = CardDefaults.cardColors(
                containerColor = leaf,
            ),
            content = {
                GenericDialogContent(
                    title = title,
                    subtitle = subtitle,
                    onConfirm = onConfirm,
                    onDismiss = onDismiss,
                    positiveAction = positiveAction,
                    negativeAction = negativeAction
                )
            },
        )
    }
}

@Composable
fun SupportObmeRoDialog(
    modifier: Modifier = Modifier,
    onDismiss: (Boolean) -> Unit,
    onSendBeans: (String) -> Unit,
) = MaterialTheme {
    // The text starts empty each time the dialog enters composition. Passing the MutableState
    // itself lets the card content both read and update it.
    val contribution = remember { mutableStateOf("") }

    Dialog(
        onDismissRequest = remember(onDismiss) { DismissDialogAction(onDismiss) },
    ) {
        // SupportObmeRoCardContent returns a callable, and the trailing () invokes it inside the
        // dialog.
        SupportObmeRoCardContent(
            modifier = modifier,
            beanQuantity = contribution,
            onSendBeans = onSendBeans,
            onDismiss = onDismiss
        )()

    }
}
