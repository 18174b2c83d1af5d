/*
 * Builds a Compose screen inside a Fragment that offers two ways to earn beans: an offer wall and
 * a rewarded interstitial ad. A rewarded ad is requested as soon as the view is created, so the ad
 * button can often show it at once. If the ad is not loaded yet, the click clears the manager,
 * loads again and shows the ad from the load callback. The offer-wall button calls initialise and
 * raises a loading flag held in the Compose content. A LaunchedEffect collects the manager's
 * TapJoyState flow and lowers the flag on Success or Failure, which either shows the content or
 * shows an error snackbar.
 */
package com.book.obmero.presentation.earnbeans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.book.obmero.R
import com.book.obmero.ads.Reward
import com.book.obmero.ads.TapJoyOfferWallManager
import com.book.obmero.ads.TapJoyState
import com.book.obmero.ads.ObmeRoAdsManager
import com.book.obmero.presentation.main.MainActivity
import com.book.obmero.theme.background
import com.book.obmero.theme.darkGrey
import com.book.obmero.theme.leaf
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle
import com.book.obmero.util.ResourceDelegate
import com.book.obmero.util.showSnackBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt injects the three lateinit managers when the fragment attaches, so they are ready before
 * onCreateView; reading them earlier throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class EarnBeansFragment :
    Hilt_EarnBeansFragment<EarnBeansViewModel>() {
    /**
     * Gives strings to code that is not composable, such as snackbar callbacks, where
     * stringResource cannot be called.
     */
    @Inject
    lateinit var resourceDelegate: ResourceDelegate

    /**
     * Shared by onCreateView, onShowInterstitialAd, rewardUser and onDestroyView; every ad load,
     * show, reward and clear goes through this one instance.
     */
    @Inject
    lateinit var obmeRoAdsManager: ObmeRoAdsManager

    /**
     * Provides the tapJoyState flow that EarnBeansScreen collects, and is the object the
     * offer-wall button initialises.
     */
    @Inject
    lateinit var tapJoyOfferWallManager: TapJoyOfferWallManager

    /**
     * Scoped to this fragment by viewModels(); here it is used only for navigateBack.
     */
    override val viewModel: EarnBeansViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The fallback in onShowInterstitialAd reads the same resource, so both loads request the
        // same ad unit.
        val interstitialAdId = getString(R.string.earnBeansRewardedInterstitialAdId)
        // Load ad immediately when user lands on this screen
        obmeRoAdsManager.loadRewardInterstitialAdIfNeeded(interstitialAdId)
        // The UI is built in setContent on a ComposeView instead of being inflated from XML.
        return ComposeView(requireContext()).apply {
            setContent {
                // Created here and passed down, so that error messages from EarnBeansScreen appear
                // in this Scaffold's SnackbarHost.
                val state = remember { SnackbarHostState() }
                // Held by remember in this composition, not in the view model, so the flag starts
                // again at false whenever the view is recreated.
                var isLoading by remember { mutableStateOf(false) }
                Scaffold(snackbarHost = { SnackbarHost(hostState = state) }) { contentPadding ->
                    Column(
                        modifier = Modifier.background(com.book.obmero.theme.background),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Box(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(start = 24.dp, top = 56.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                    ) {
                                        // Outside MainActivity the back tap finishes the host
                                        // activity; inside MainActivity it goes through
                                        // viewModel.navigateBack instead.
                                        if (activity !is MainActivity) {
                                            activity?.finish()
                                            return@clickable
                                        }
                                        viewModel.navigateBack()
                                    },
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // contentDescription is null, so accessibility services do not
                            // announce the icon; the tap target is the whole padded Box.
                            Image(
                                modifier = Modifier.align(Alignment.TopStart),
                                painter = painterResource(R.drawable.icon_back),
                                contentDescription = null,
                            )
                        }
                        // Takes the Scaffold's bottom content padding so the screen's content
                        // stays clear of the bottom area the Scaffold reserves.
                        EarnBeansScreen(
                            modifier =
                                Modifier.padding(bottom = contentPadding.calculateBottomPadding()),
                            state = state,
                            isLoading = isLoading,
                            onLoading = { isLoading = it },
                        )
                    }
                }
            }
        }
    }

    /**
     * Does not own the loading flag: it reads isLoading and reports changes through onLoading, and
     * the caller's mutable state drives recomposition.
     */
    @Composable
    internal fun EarnBeansScreen(
        modifier: Modifier = Modifier,
        state: SnackbarHostState,
        isLoading: Boolean,
        onLoading: (Boolean) -> Unit,
    ) {
        val coroutineScope = rememberCoroutineScope()
        // Keyed on isLoading, so each change of the flag cancels this collector and starts a new
        // one. collectLatest also drops the handling of an older state once a newer one arrives.
        LaunchedEffect(key1 = isLoading) {
            tapJoyOfferWallManager.tapJoyState.collectLatest {
                when (it) {
                    TapJoyState.Failure -> {
                        onLoading(false)
                        // The snackbar runs in the remembered scope and not in the effect.
                        // onLoading(false) just above changes the key, which cancels the effect,
                        // and showSnackbar suspends until the message is dismissed.
                        coroutineScope.launch {
                            state.showSnackbar(
                                message = resourceDelegate.getString(R.string.generic_toast_error),
                            )
                        }
                    }

                    TapJoyState.Success -> {
                        onLoading(false)
                        // Content is shown only when the manager reports it ready; otherwise
                        // Success only ends the spinner.
                        if (tapJoyOfferWallManager.isContentReady()) {
                            tapJoyOfferWallManager.showContent()
                        }
                    }

                    else -> Unit
                }
            }
        }
        Column(
            modifier =
                modifier
                    .padding(24.dp)
                    .fillMaxWidth()
                    .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Beans Title
            Text(
                text = stringResource(id = R.string.earn_beans_title),
                color = primaryBlack,
                textAlign = TextAlign.Center,
                style = TextStyle.h3,
            )

            Text(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_half)),
                text = stringResource(id = R.string.earn_beans_subtitle),
                color = darkGrey,
                textAlign = TextAlign.Center,
                style = TextStyle.b4,
            )

            Spacer(modifier = Modifier.size(16.dp))

            // Each tap calls initialise and then raises the flag, so the spinner replaces the
            // label until the flow reports Success or Failure. indication is null, so the tap
            // shows no ripple.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            tapJoyOfferWallManager.initialise()
                            onLoading(true)
                        }
                        .background(color = leaf, shape = RoundedCornerShape(18.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // The Box keeps its 48dp height in both branches, so switching between the spinner
                // and the label does not move the layout.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier =
                            Modifier
                                .size(24.dp)
                                .align(Alignment.Center),
                        color = Color.White,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Text(
                        modifier =
                            Modifier
                                .padding(top = 12.dp, bottom = 10.dp),
                        text = stringResource(id = R.string.earn_beans_start_oferwall),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = TextStyle.h5,
                    )
                }
            }

            Spacer(modifier = Modifier.size(16.dp))

            // This button only delegates to onShowInterstitialAd; it has no loading state, so
            // nothing shows while the fallback load is in progress.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            onShowInterstitialAd()
                        }
                        .background(color = leaf, shape = RoundedCornerShape(18.dp)),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    modifier =
                        Modifier
                            .padding(top = 12.dp, bottom = 10.dp),
                    text = stringResource(id = R.string.earn_beans_start_rewarder_ad),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = TextStyle.h5,
                )
            }

            Spacer(modifier = Modifier.size(32.dp))
        }
    }

    /**
     * In both paths rewardUser runs from onStart, as soon as the ad begins, and the success
     * snackbar comes from onSuccess; onError does nothing. The loaded path passes requireActivity,
     * which throws if the fragment is detached.
     */
    private fun onShowInterstitialAd() {
        // Show ad immediately if it's already loaded
        if (obmeRoAdsManager.isRewardAdLoaded()) {
            obmeRoAdsManager.showRewardInterstitialAd(
                onStart = {
                    rewardUser()
                },
                onError = {},
                onSuccess = {
                    activity?.let { context ->
                        context.showSnackBar(resourceDelegate.getString(R.string.generic_toast_success))
                    }
                },
                fragmentActivity = requireActivity(),
            )
        } else {
            // Fallback: load then show
            obmeRoAdsManager.clear()
            // Fallback path: the manager is cleared first, then the same ad id is loaded, and the
            // ad is shown from the callback that runs after the load.
            val id = getString(R.string.earnBeansRewardedInterstitialAdId)
            obmeRoAdsManager.loadRewardInterstitialAdIfNeeded(id) {
                // The callback may run after the fragment has detached, so activity is read at
                // that moment; if it is null the lambda returns and no ad is shown.
                obmeRoAdsManager.showRewardInterstitialAd(
                    onStart = {
                        rewardUser()
                    },
                    onError = {},
                    onSuccess = {
                        activity?.let { context ->
                            context.showSnackBar(resourceDelegate.getString(R.string.generic_toast_success))
                        }
                    },
                    fragmentActivity = activity ?: return@loadRewardInterstitialAdIfNeeded,
                )
            }
        }
    }

    /**
     * Launched in the fragment's lifecycleScope, so the coroutine is cancelled when the fragment
     * is destroyed. onLimitReached shows the limit message only if a host activity is still
     * attached.
     */
    internal fun rewardUser() {
        lifecycleScope.launch {
            obmeRoAdsManager.giveRewards(
                rewardType = Reward.DailyRewardedInterstitial,
                onLimitReached = {
                    activity?.let { context ->
                        context.showSnackBar(resourceDelegate.getString(R.string.ad_limit_toast))
                    }
                },
            )
        }
    }

    /**
     * Clears the ad manager when the view goes away, the same call the fallback path makes before
     * it reloads; onCreateView requests a fresh ad on the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        obmeRoAdsManager.clear()
    }

    /**
     * EARNBEANS_FRAGMENT_TAG is a fixed tag string for this fragment, and newInstance builds it
     * with no arguments bundle.
     */
    companion object {
        const val EARNBEANS_FRAGMENT_TAG = "EARNBEANS_FRAGMENT_TAG"
        fun newInstance(): EarnBeansFragment = EarnBeansFragment()
    }
}
