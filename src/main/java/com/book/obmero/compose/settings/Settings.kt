/*
 * Renders a settings screen in which each row tap either sends an event to YourProfileViewModel or
 * sets a local flag that opens a confirmation dialog. SettingsUI owns three remembered booleans
 * for the delete-account, log-out and support dialogs. It hands SettingsContent only setter
 * lambdas, so the stateless content never reads them. Confirming a dialog sends the matching
 * SettingsEvent to the view model. The send-beans outcome is read from the view model's
 * sendBeansResult, shown while it differs from ApiResult.Unknown, and reset to Unknown by either
 * result button.
 */
package com.book.obmero.compose.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.book.obmero.R
import com.book.obmero.compose.profile.SendBeansResult
import com.book.obmero.compose.utils.GenericDialog
import com.book.obmero.compose.utils.SupportObmeRoDialog
import com.book.obmero.presentation.yourprofile.YourProfileViewModel
import com.book.obmero.theme.darkGrey
import com.book.obmero.theme.lightGrey
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle
import com.obmero.data.model.models.ApiResult

/**
 * The view model defaults to the Hilt-provided instance for the current owner. onHelp is forwarded
 * straight to the Help row and never reaches the view model.
 */
@Composable
fun SettingsUI(
    modifier: Modifier = Modifier,
    viewModel: YourProfileViewModel = hiltViewModel(),
    onHelp: () -> Unit
) {
    // remember keeps these flags across recompositions but, unlike rememberSaveable, not across
    // activity recreation, so an open dialog is closed again after, for example, a rotation.
    var deleteAccountDialog by remember { mutableStateOf(false) }
    var supportObmeRoDialog by remember { mutableStateOf(false) }
    var logOutDialog by remember { mutableStateOf(false) }

    // Rows that need confirmation receive flag setters. Withdraw funds, edit profile and earn
    // beans act at once by sending their event, with no dialog in between.
    SettingsContent(
        onWithdrawFunds = { viewModel.onHandleSettingsEvent(SettingsEvent.WithdrawFunds) },
        deleteAccountDialog = { deleteAccountDialog = it },
        logOutDialog = { logOutDialog = it },
        supportObmeRoDialog = { supportObmeRoDialog = it },
        onHelp = onHelp,
        onEditProfile = { viewModel.onHandleSettingsEvent(SettingsEvent.EditProfile) },
        onShowEarnBeans = { viewModel.onHandleSettingsEvent(SettingsEvent.ShowEarnBeans) },
        modifier = modifier
    )

    // onDismiss stores whatever Boolean GenericDialog passes, so the dialog only disappears when
    // it passes false. onConfirm only sends DeleteAccount and does not clear the flag itself, so
    // closing after confirming relies on GenericDialog also calling onDismiss.
    if (deleteAccountDialog) GenericDialog(
        positiveAction = R.string.dialog_action_confirm,
        negativeAction = R.string.dialog_action_negative,
        title = R.string.settings_delete_account_title,
        subtitle = R.string.settings_delete_account_subtitle,
        onDismiss = { deleteAccountDialog = it },
        onConfirm = { viewModel.onHandleSettingsEvent(SettingsEvent.DeleteAccount) }
    )

    // Same pattern as the delete dialog: the flag is written only through onDismiss, and
    // confirming sends Logout.
    if (logOutDialog) GenericDialog(
        positiveAction = R.string.dialog_action_confirm,
        negativeAction = R.string.dialog_action_negative,
        title = R.string.settings_log_out_title,
        subtitle = R.string.settings_log_out_subtitle,
        onDismiss = { logOutDialog = it },
        onConfirm = { viewModel.onHandleSettingsEvent(SettingsEvent.Logout) }
    )

    // The quantity picked in the dialog is passed unchanged into SettingsEvent.SupportObmeRo.
    if (supportObmeRoDialog) SupportObmeRoDialog(
        onDismiss = { supportObmeRoDialog = it },
        onSendBeans = { quantity -> viewModel.onHandleSettingsEvent(SettingsEvent.SupportObmeRo(quantity)) }
    )

    // Unknown means there is nothing to show, and any other ApiResult displays SendBeansResult.
    // Writing Unknown back is the only way this dialog is hidden again, and both callbacks do so.
    // For the assignment to close it, sendBeansResult must be backed by Compose state. The
    // positive button also opens the earn-beans flow, the same event as the Earn beans row.
    if (viewModel.sendBeansResult != ApiResult.Unknown) SendBeansResult(
        status = viewModel.sendBeansResult,
        positiveCallback = {
            viewModel.sendBeansResult = ApiResult.Unknown // reset result
            viewModel.onHandleSettingsEvent(SettingsEvent.ShowEarnBeans)
        },
        negativeCallback = { viewModel.sendBeansResult = ApiResult.Unknown }
    )
}

/**
 * Stateless list of settings rows. The Boolean callbacks are only ever invoked with true here, to
 * open a dialog; closing is handled by the dialogs in SettingsUI.
 */
@Composable
private fun SettingsContent(
    onWithdrawFunds: () -> Unit,
    deleteAccountDialog: (Boolean) -> Unit,
    logOutDialog: (Boolean) -> Unit,
    supportObmeRoDialog: (Boolean) -> Unit,
    onHelp: () -> Unit,
    onEditProfile: () -> Unit,
    onShowEarnBeans: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One interaction source is shared by every clickable row, so presses on all rows are emitted
    // to the same source.
    val interactionSource = remember { MutableInteractionSource() }

    // wrapContentHeight lets the column take exactly the height of its rows instead of filling the
    // parent.
    Column(
        modifier = modifier.wrapContentHeight()
    ) {
        // Section headers use a 24.dp top gap and the h3 style, while rows use a 10.dp gap and h5,
        // which sets the two groups apart visually.
        Text(
            text = stringResource(R.string.settings_account),
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
            color = primaryBlack,
            style = TextStyle.h3
        )
        // The log-out row takes its top gap from the padding_half dimension resource rather than
        // the fixed 10.dp used by the other rows. The tap only opens the confirmation dialog.
        Text(
            text = stringResource(R.string.settings_logout),
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    end = 24.dp,
                    top = dimensionResource(id = R.dimen.padding_half)
                )
                .fillMaxWidth()
                .clickable(interactionSource = interactionSource) { logOutDialog(true) },
            color = primaryBlack,
            textAlign = TextAlign.Start,
            style = TextStyle.h5
        )
        // Padding comes before height in the chain, so the 10.dp top gap lies outside the 0.5.dp
        // line and the visible divider stays thin.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, top = 10.dp)
                .height(.5.dp),
            color = lightGrey
        )
        Text(
            text = stringResource(R.string.settings_withdraw_funds),
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp, top = 10.dp)
                .fillMaxWidth()
                .clickable(interactionSource = interactionSource) { onWithdrawFunds() },
            color = primaryBlack,
            textAlign = TextAlign.Start,
            style = TextStyle.h5
        )
        // The second section header has no divider above it; the divider below it separates the
        // header from the first row.
        Text(
            text = stringResource(R.string.settings_other),
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
            color = primaryBlack,
            style = TextStyle.h3
        )

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, top = 10.dp)
                .height(.5.dp),
            color = lightGrey
        )
        // Sends ShowEarnBeans, the same event the positive button of SendBeansResult sends after a
        // transfer.
        Text(
            text = stringResource(R.string.settings_earn_beans),
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp, top = 10.dp)
                .fillMaxWidth()
                .clickable(interactionSource = interactionSource) { onShowEarnBeans() },
            color = primaryBlack,
            textAlign = TextAlign.Start,
            style = TextStyle.h5
        )
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, top = 10.dp)
                .height(.5.dp),
            color = lightGrey
        )
        // Opens SupportObmeRoDialog, whose chosen quantity ends up in SettingsEvent.SupportObmeRo.
        Text(
            text = stringResource(R.string.settings_support_obmero),
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp, top = 10.dp)
                .fillMaxWidth()
                .clickable(interactionSource = interactionSource) { supportObmeRoDialog(true) },
            color = primaryBlack,
            textAlign = TextAlign.Start,
            style = TextStyle.h5
        )
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, top = 10.dp)
                .height(.5.dp),
            color = lightGrey
        )
        // Like log out, this row only raises the flag; DeleteAccount is sent from the dialog's
        // confirm action.
        Text(
            text = stringResource(R.string.settings_delete_account),
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp, top = 10.dp)
                .fillMaxWidth()
                .clickable(interactionSource = interactionSource) { deleteAccountDialog(true) },
            color = primaryBlack,
            textAlign = TextAlign.Start,
            style = TextStyle.h5
        )
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, top = 10.dp)
                .height(.5.dp),
            color = lightGrey
        )
        // The only row handled by the caller rather than by the view model.
        Text(
            text = stringResource(R.string.settings_help),
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp, top = 10.dp)
                .fillMaxWidth()
                .clickable(interactionSource = interactionSource) { onHelp() },
            color = primaryBlack,
            textAlign = TextAlign.Start,
            style = TextStyle.h5
        )
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, top = 10.dp)
                .height(.5.dp),
            color = lightGrey
        )
        Text(
            text = stringResource(R.string.settings_edit_profile),
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp, top = 10.dp)
                .fillMaxWidth()
                .clickable(interactionSource = interactionSource) { onEditProfile() },
            color = primaryBlack,
            textAlign = TextAlign.Start,
            style = TextStyle.h5
        )

        // The Box fills the width so that Alignment.Center inside it centres the version text
        // horizontally.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp)) {
            // stringResource substitutes the literal into the settings_version format string as
            // its single argument.
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = stringResource(R.string.settings_version, "1.10.25"),
                color = darkGrey,
                style = TextStyle.b4
            )
        }
    }
}
