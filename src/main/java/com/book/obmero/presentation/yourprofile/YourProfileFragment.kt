/*
 * Shows a user profile screen as Compose UI inside a fragment, with a settings panel in a bottom
 * sheet that slides over it. The ViewModel's userState decides what is drawn. Clicks go either to
 * ViewModel methods for navigation and ad handling, or to fragment methods that start other
 * activities: a document picker, a web form and an email app. The bottom navigation bar is hidden
 * just before the settings sheet expands and is shown again whenever the sheet is in any other
 * state.
 */
package com.book.obmero.presentation.yourprofile

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.book.obmero.R
import com.book.obmero.ads.ObmeRoAdsManager
import com.book.obmero.compose.common.LoadingScreen
import com.book.obmero.compose.settings.SettingsUI
import com.book.obmero.compose.yourprofile.YourProfile
import com.book.obmero.theme.ObmeroTheme
import com.book.obmero.util.ResourceDelegate
import com.book.obmero.webview.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class YourProfileFragment: Hilt_YourProfileFragment<YourProfileViewModel>() {

    @Inject
    lateinit var resourceDelegate: ResourceDelegate

    @Inject
    lateinit var obmeRoAdsManager: ObmeRoAdsManager

    override val viewModel: YourProfileViewModel by viewModels()

    /**
     * Assigned in onViewCreated, and onAddImageClick depends on that having run, because reading
     * an unassigned lateinit throws.
     */
    private lateinit var gallery: ActivityResultLauncher<Array<String>>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole screen is a ComposeView, so the fragment uses no XML layout; showBottomNavBar
        // runs on every view creation, so the bar is visible when the profile first appears.
        return ComposeView(requireContext()).apply {

            showBottomNavBar()

            setContent {
                YourProfileUI()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // OpenDocument returns the picked file's Uri, or null when the user leaves the picker
        // without choosing, in which case handleImage is not called.
        gallery = registerForActivityResult(
            ActivityResultContracts.OpenDocument()
        ) { uri ->
            if (uri != null) {
                viewModel.handleImage(uri)
            }
        }
    }

    @Composable
    fun YourProfileUI(modifier: Modifier = Modifier) {
        ObmeroTheme {

            // Collected with lifecycle awareness, so each new state recomposes the content below,
            // and collection pauses while the lifecycle is below STARTED.
            val userState by viewModel.userState.collectAsStateWithLifecycle()

            val coroutineScope = rememberCoroutineScope()

            // This one sheet state is passed both to the scaffold and to the LaunchedEffect, so
            // expand() in onSettings and the collector below act on the same sheet.
            val settingsSheetState = androidx.compose.material3.rememberStandardBottomSheetState()

            val bottomSheetScaffoldState = androidx.compose.material3.rememberBottomSheetScaffoldState(
                settingsSheetState
            )

            // Bring the bottom navigation bar back whenever the settings sheet is not fully open
            LaunchedEffect(settingsSheetState) {
                // snapshotFlow emits only when currentValue changes, so the check runs once per
                // change of the settled sheet state, not on every recomposition.
                snapshotFlow { settingsSheetState.currentValue }
                    .collect {
                        if (it != SheetValue.Expanded) {
                            showBottomNavBar()
                        }
                    }
            }

            val shape = RoundedCornerShape(
                topStart = 18.dp, topEnd = 18.dp
            )

            androidx.compose.material3.BottomSheetScaffold(
                scaffoldState = bottomSheetScaffoldState,
                content = { contentPadding ->
                    // Screen content

                    Surface(
                        modifier = modifier
                            .fillMaxWidth()
                            .padding(bottom = contentPadding.calculateBottomPadding()),
                        color = MaterialTheme.colorScheme.background,
                    ) {
                        // While loading, LoadingScreen replaces the profile content entirely.
                        if (userState.isLoading) {
                            LoadingScreen()
                        } else {
                            // Both follow callbacks call openFollowScreen with one null argument;
                            // following puts the id second and followers puts it first, and that
                            // slot is the only difference between them.
                            YourProfile(
                                userState = userState,
                                callback = this@YourProfileFragment::onAddImageClick,
                                onSettings = {
                                    coroutineScope.launch {
                                        // The bar is hidden before expand() is called; once the
                                        // sheet reaches Expanded, the collector above leaves the
                                        // bar alone, and a later collapse shows it again. The 130
                                        // ms delay keeps the two steps apart.
                                        hideBottomNavBar()
                                        delay(130)
                                        settingsSheetState.expand()
                                    }
                                },
                                onBookClick = viewModel::openBookScreen,
                                onEditBook = viewModel::openEditBookScreen,
                                followingCallback = { id ->
                                    viewModel.openFollowScreen(null, id)
                                },
                                followersCallback = { id ->
                                    viewModel.openFollowScreen(id, null)
                                },
                                onOpenObmeRoRegisterFrom = this@YourProfileFragment::onOpenObmeRoRegisterFrom,
                                onAdClicked = viewModel::onGiveNativeAdBeans
                            )
                        }
                    }
                },
                sheetContent = {
                    SettingsUI(
                        onHelp = this@YourProfileFragment::onHelp
                    )
                },
                sheetContainerColor = Color.White,
                sheetShadowElevation = 8.dp,
                sheetTonalElevation = 8.dp,
                sheetShape = shape,
                sheetPeekHeight = 0.dp,
            )
        }
    }

    private fun onAddImageClick() {
        // Restricts the picker to image MIME types; the chosen Uri arrives in the callback
        // registered in onViewCreated.
        gallery.launch(arrayOf("image/*"))
    }

    private fun onOpenObmeRoRegisterFrom() {
        // The form address reaches WebViewActivity through the "URL_PATH" extra, so this key must
        // match the one that activity reads.
        val intent = Intent(requireActivity(), WebViewActivity::class.java).apply {
            putExtra("URL_PATH", "https://airtable.com/YOUR_FORM_ID")
        }
        startActivity(intent)
    }

    private fun onHelp() {
        try {
            val emailText = resources.getString(R.string.settings_contact_us_text)
            
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            // ACTION_SENDTO with a bare mailto: URI offers only apps that handle email; the
            // recipient, subject and body come from the extras below.
            emailIntent.data = Uri.parse("mailto:")
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(OBMERO_EMAIL))
            emailIntent.putExtra(Intent.EXTRA_TEXT, emailText)
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Android:")
            
            startActivity(emailIntent)
        } catch (e: ActivityNotFoundException) {
            // startActivity throws this when no installed app can take the intent; the failure is
            // passed to the ViewModel instead of crashing the screen.
            viewModel.onHelpError()
        }
    }

    companion object {
        private const val OBMERO_EMAIL = "support@app.example"
        /**
         * Takes no arguments, so it does the same as calling the constructor directly.
         */
        fun newInstance(): YourProfileFragment {
            return YourProfileFragment()
        }
    }
}
