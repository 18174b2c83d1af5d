/*
 * Bottom-sheet dialog that shows the reader's EPUB settings panel through Compose. It takes the
 * preferences model from the activity-scoped ReaderViewModel and hands it to SetSettings.
 */
package com.book.obmero.readium.epub.usersettings

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import com.book.obmero.R
import com.book.obmero.readium.epub.preferences.ComposeBottomSheetDialogFragment
import com.book.obmero.readium.reader.ReaderViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 图书的配置文件，字体大小，背景色之类的调整
 */

class UserSettingsFragment : ComposeBottomSheetDialogFragment() {

    /**
     * Scoped to the hosting activity, so this sheet edits the same reader state the activity
     * holds.
     */
    private val viewModel: ReaderViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Lets the sheet slide out when it is dismissed.
            dismissWithAnimation = true
        }

    override val isScrollable: Boolean
        get() = false

    @Composable
    override fun Content() {
        // Throws IllegalStateException if settings is still null when the sheet composes.
        SetSettings(checkNotNull(viewModel.settings))
    }

    override fun getTheme(): Int = R.style.BaseBottomSheetDialog

    companion object {

        const val USER_SETTINGS_FRAGMENT = "USER_SETTINGS_FRAGMENT"

        @JvmStatic
        fun newInstance() =
            UserSettingsFragment()
    }
}
