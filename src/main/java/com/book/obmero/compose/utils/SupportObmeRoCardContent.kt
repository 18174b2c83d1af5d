/*
 * Draws the support dialog inside a 16 dp rounded card tinted leaf; invoking the instance renders
 * the card and forwards the bean-quantity state and both callbacks to SupportObmeRoDialogContent.
 */
package com.book.obmero.compose.utils

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.book.obmero.theme.leaf

class SupportObmeRoCardContent(
    private val modifier: Modifier,
    private val beanQuantity: MutableState<String>,
    private val onSendBeans: (String) -> Unit,
    private val onDismiss: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = leaf,
            )
        ) {
            // this is the card's ColumnScope, passed so the dialog content lays out as column
            // children.
            SupportObmeRoDialogContent(beanQuantity, onSendBeans, onDismiss)(this)
        }
    }
}
