/*
 * Shows a book's profile screen in a fragment whose whole view is Compose content. newInstance
 * stores a BookDomain in the fragment arguments, and onCreateView reads it back, passes it to the
 * view model and hosts ProfileUI in a ComposeView. ProfileUI keeps local Compose state for the
 * give-beans dialog, the send-result dialog and an earn-beans bottom sheet, and forwards profile
 * actions to the view model. Picking the ad option in the sheet loads and shows a rewarded
 * interstitial, and earning its reward calls rewardUser, which grants the reward through the ads
 * manager.
 */
package com.book.obmero.presentation.profile

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.book.obmero.R
import com.book.obmero.ads.Reward
import com.book.obmero.ads.ObmeRoAdsManager
import com.book.obmero.compose.earnbeans.EarnBeansBottomSheetContent
import com.book.obmero.compose.profile.GiveBeansAlertDialog
import com.book.obmero.compose.profile.Profile
import com.book.obmero.compose.profile.SendBeansResult
import com.book.obmero.theme.ObmeroTheme
import com.book.obmero.util.ResourceDelegate
import com.book.obmero.util.showAsBottomSheet
import com.book.obmero.util.showSnackBar
import com.obmero.data.model.models.ApiResult
import com.obmero.data.model.models.BookDomain
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProfileFragment() : Hilt_ProfileFragment<ProfileViewModel>() {

    companion object {
        private const val BOOKDTO = "BOOKDTO"
        /**
         * A null book is stored as is, so the fragment then opens without setting the view model's
         * profile state.
         */
        fun newInstance(bookDomain: BookDomain?): ProfileFragment {
            val fragment = ProfileFragment()
            val bundle = Bundle()
            bundle.putParcelable(BOOKDTO, bookDomain)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var resourceDelegate: ResourceDelegate

    @Inject
    lateinit var obmeRoAdsManager: ObmeRoAdsManager

    override val viewModel by viewModels<ProfileViewModel>()

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val args = requireArguments()
        // On Android 13 and later the typed getParcelable is used. Older versions use the
        // deprecated untyped call, which the suppression above covers, and the safe cast yields
        // null instead of throwing when the stored value is not a BookDomain.
        val bookSimpleInfoDto = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(BOOKDTO,BookDomain::class.java)
        } else {
            args.getParcelable<Parcelable>(BOOKDTO) as? BookDomain
        }
        // The profile state is set only when a book was found, so the screen can still open with a
        // null book.
        bookSimpleInfoDto?.let {
            viewModel.setProfileState(it)
        }

        return ComposeView(requireContext()).apply {
            setContent {
                // Only the Scaffold's bottom inset is applied, as bottom padding on the profile
                // surface.
                Scaffold { paddingValues ->
                    ProfileUI(bookSimpleInfoDto, Modifier.padding(bottom = paddingValues.calculateBottomPadding()))
                }
            }
        }
    }

    @Composable
    fun ProfileUI(book: BookDomain?, modifier: Modifier = Modifier) {
        ObmeroTheme {
            var showDialog by remember { mutableStateOf(false) }
            var showBottomSheet by remember { mutableStateOf(false) }
            // remember keeps this first value, so a different book passed on a later recomposition
            // does not replace it.
            var bookState by remember { mutableStateOf(book) }
            // ApiResult.Unknown means there is no result to show. The send callback replaces it,
            // and either button of the result dialog sets it back.
            var alertDialogMessage by remember { mutableStateOf<ApiResult>(ApiResult.Unknown) }
            val sheetState = rememberModalBottomSheetState()
            val scope = rememberCoroutineScope()

            val beansCount by viewModel.beansCount.collectAsStateWithLifecycle()

            if (showDialog) {
                // The dialog sets the flag itself through onDismiss. Sending uses the book's
                // objectId, which is null when no book was given.
                GiveBeansAlertDialog(
                    onDismiss = { showDialog = it },
                    onSendBeans = { qty, msg ->
                        viewModel.sendBeans(
                            qty, msg,
                            book?.objectId
                        ) { alertDialogMessage = it }
                    },
                    domain = bookState,
                    totalBeansCount = beansCount
                )
            }

            if (alertDialogMessage != ApiResult.Unknown) {
                SendBeansResult(
                    status = alertDialogMessage,
                    positiveCallback = { alertDialogMessage = ApiResult.Unknown },
                    negativeCallback = { alertDialogMessage = ApiResult.Unknown }
                )
            }

            if (showBottomSheet) {
                // The flag is cleared before the sheet is requested, so a later recomposition does
                // not request it again.
                showBottomSheet = false
                showAsBottomSheet(sheetState) {
                    // Each of the three callbacks hides the sheet, and only the second one also
                    // starts the rewarded ad flow.
                    EarnBeansBottomSheetContent(null, {
                        scope.launch { sheetState.hide() }
                    }, {
                        onShowInterstitialAd()
                        scope.launch { sheetState.hide() }
                    }, {
                        scope.launch { sheetState.hide() }
                    })
                }
            }

            Surface(
                modifier = modifier
                    .fillMaxSize(),
                color = MaterialTheme.colorScheme.background
            ) {
                // Giving beans first asks the view model for the beans count, and the dialog reads
                // it as totalBeansCount.
                Profile(
                    domain = bookState,
                    onBackPressed = { viewModel.onBackPress() },
                    onFollow = { username, uid ->
                        viewModel.onFollow(
                            username,
                            uid
                        )
                    },
                    onGiveBeans = {
                        viewModel.getBeansCount()
                        showDialog = it
                    },
                    onBookClick = viewModel::openBookScreen
                )
            }

        }
    }

    /**
     * The ad unit ID comes from resources. Once the ad is loaded, or is already loaded, it is
     * shown with three callbacks: the first grants the reward and the third shows a success
     * snackbar when the activity still exists. If the fragment has no activity, the load callback
     * returns without showing the ad.
     */
    private fun onShowInterstitialAd() {
        val context = requireContext()
        val rewardedID =
            context.getString(R.string.earnBeansRewardedInterstitialAdId)
        obmeRoAdsManager.loadRewardInterstitialAdIfNeeded(rewardedID) {
            obmeRoAdsManager.showRewardInterstitialAd({ rewardUser() }, {
            }, {
                activity?.let {
                    showSnackBar(
                        it, resourceDelegate.getString(R.string.generic_toast_success)
                    )
                }
            }, activity ?: return@loadRewardInterstitialAdIfNeeded)
        }

    }

    /**
     * The reward is granted in lifecycleScope, so it is tied to the fragment's lifecycle. The
     * callback passed to giveRewards shows the ad_limit_toast text in a snackbar.
     */
    private fun rewardUser() {
        lifecycleScope.launch {
            obmeRoAdsManager.giveRewards(Reward.DailyRewardedInterstitial) {
                showSnackBar(
                    requireActivity(),
                    resourceDelegate.getString(R.string.ad_limit_toast)
                )
            }
        }
    }
}
