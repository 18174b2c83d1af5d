/*
 * Wraps the bean-giving dialog content in a rounded, leaf-colored Material 3 card. The class holds
 * the dialog's inputs, and calling an instance as a composable passes them unchanged to
 * GiveBeansDialogContent.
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
import com.obmero.data.model.models.BookDomain

/**
 * beanQuantity is passed on as the same MutableState object, so the caller and the dialog content
 * share one entered value.
 */
internal class GiveBeansAlertDialogCard(
    private val modifier: Modifier,
    private val bookDomain: BookDomain?,
    private val totalBeansCount: Int,
    private val beanQuantity: MutableState<String>,
    private val onDismiss: (Boolean) -> Unit,
    private val onSendBeans: (String, String?) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Card содержит все содержимое диалога
        Card(
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = leaf),
        ) {
            // The arguments are positional, so their order must match GiveBeansDialogContent's
            // parameter list.
            GiveBeansDialogContent(
                modifier,
                bookDomain,
                totalBeansCount,
                beanQuantity,
                onDismiss,
                onSendBeans
            )
        }
    }

}
