/*
 * Shows the origin picker as a Compose bottom sheet dialog. onCreateDialog opens the sheet fully
 * expanded. Content draws OriginScreen in a Surface with rounded top corners, and wires its list
 * and add/remove callback to OriginViewModel and its dismiss callback to closing the sheet.
 */
package com.book.obmero.presentation.origin

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.book.obmero.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OriginFragment: Hilt_OriginFragment() {

    companion object {
        const val ORIGIN_FRAGMENT = "ORIGIN_FRAGMENT"

        @JvmStatic
        fun newInstance() = OriginFragment()
    }

    /**
     * Scoped to this fragment by viewModels(), so its state outlives configuration changes while
     * the sheet is open.
     */
    private val viewModel: OriginViewModel by viewModels()

    override val isScrollable: Boolean
        get() = false
    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.apply {
            setDismissWithAnimation(true)
            // Opens the sheet at full height rather than the collapsed peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return bottomSheetDialog
    }

    @Composable
    override fun Content() {
        // Only the top corners are rounded, matching a sheet that rises from the bottom edge.
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(
                topStart = 25.dp,
                topEnd = 25.dp,
                bottomStart = 0.dp,
                bottomEnd = 0.dp
            ),
            color = MaterialTheme.colorScheme.background
        ) {
            OriginScreen(
                list = viewModel.origins,
                onAddOrRemoveOrigin = viewModel::onAddOrRemoveOrigin,
                onDismiss = { dismiss() }
            )
        }
    }

}
