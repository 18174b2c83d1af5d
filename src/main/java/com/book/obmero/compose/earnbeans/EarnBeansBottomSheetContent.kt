/*
 * Lays out the earn-beans sheet as one centered column: a close icon at the top end, a title, a
 * subtitle, a green ad button, and a plain text action at the bottom. It keeps no state of its
 * own, and each of its three tappable elements calls straight into the caller's lambda.
 */
package com.book.obmero.compose.earnbeans

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.book.obmero.R
import com.book.obmero.compose.common.ObmeroButton
import com.book.obmero.theme.darkGrey
import com.book.obmero.theme.leaf
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle

/**
 * Sheet offering a rewarded ad for beans. subtitle replaces the default explanation when given.
 * onDismiss is the close icon, onWatchAd the ad button, onCancel the text button below it.
 */
@Composable
fun EarnBeansBottomSheetContent(
    subtitle: String?,
    onDismiss: () -> Unit,
    onWatchAd: () -> Unit,
    onCancel: () -> Unit,
) {
    // The 24dp bottom padding spaces the last text action from the sheet's lower edge.
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Box spans the full width, so aligning the icon TopEnd puts it at the trailing edge,
        // inside 16dp of padding.
        Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // Only the icon itself is clickable, not the surrounding Box, so taps beside it do
            // nothing.
            Image(
                painter = painterResource(R.drawable.icon_dialog_close),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd).clickable { onDismiss() },
            )
        }
        Text(
            text = stringResource(R.string.earn_beans_title),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = primaryBlack,
            style = TextStyle.h3,
            textAlign = TextAlign.Center,
        )
        // Only a null subtitle falls back to the string resource. An empty string is shown as
        // given, which leaves a blank padded line.
        Text(
            text = subtitle ?: stringResource(R.string.earn_beans_subtitle),
            modifier = Modifier.padding(16.dp),
            color = darkGrey,
            style = TextStyle.b4,
            textAlign = TextAlign.Center,
        )
        // The ad button hands onWatchAd over directly, so loading and showing the ad is left
        // entirely to the caller.
        ObmeroButton(
            text = stringResource(R.string.earn_beans_start_rewarder_ad),
            backgroundColor = leaf,
            textColor = Color.White,
            onClick = onWatchAd,
        )
        // Fixed 16dp gap between the button and the text action below it.
        Spacer(modifier = Modifier.size(16.dp))
        // The cancel action is styled text with a click modifier, not a button.
        Text(
            text = stringResource(R.string.give_beans_dialog_action_negative),
            modifier = Modifier.clickable { onCancel() },
            color = darkGrey,
            style = TextStyle.h5,
        )
    }
}
