/*
 * Runs the EPUB reading screen. It builds a Readium navigator as a child fragment from the init
 * data in the activity-scoped ReaderViewModel, overlays Compose action and bottom bars, and reacts
 * to events from that view model. onCreate must install the child fragment factory before
 * super.onCreate, and onCreateView then adds or finds the navigator and binds the user settings to
 * it. Reward events open a dialog that offers to donate beans or to watch a rewarded interstitial
 * ad. The cached beansCount decides whether donating is possible. The dialog field and the
 * subscription result launcher connect the dialog's subscribe link to the view model's
 * subscription flag.
 */
package com.book.obmero.readium.reader

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.commitNow
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.book.obmero.R
import com.book.obmero.ads.ObmeRoAdsManager
import com.book.obmero.compose.reader.ReaderActionIcons
import com.book.obmero.compose.reader.RateCommentContainer
import com.book.obmero.presentation.earnbeans.EarnBeansFragment
import com.book.obmero.presentation.subscription.SubscriptionActivity
import com.book.obmero.readium.epub.commentbook.CommentBookFragment
import com.book.obmero.readium.epub.preferences.UserPreferencesViewModel
import com.book.obmero.readium.epub.ratebook.RateBookFragment
import com.book.obmero.readium.epub.usersettings.UserSettingsFragment
import com.book.obmero.util.ResourceDelegate
import com.book.obmero.util.firebase.RemoteConfigKeys
import com.book.obmero.util.firebase.RemoteConfigManager
import com.book.obmero.util.remove
import com.book.obmero.util.show
import com.book.obmero.util.showAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.readium.r2.navigator.epub.EpubNavigatorFragment
import org.readium.r2.navigator.epub.EpubPreferences
import org.readium.r2.navigator.epub.EpubSettings

@AndroidEntryPoint
class EpubReaderFragment : Hilt_EpubReaderFragment() {

    /**
     * Mirrors readerViewModel.beansCount. It starts at 0, so until the LiveData emits, sendBeans
     * treats the user as below BEANS_THRESHOLD.
     */
    private var beansCount = 0

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var resourceDelegate: ResourceDelegate

    @Inject
    lateinit var obmeRoAdsManager: ObmeRoAdsManager

    override lateinit var readerViewModel: ReaderViewModel
    override lateinit var navigator: EpubNavigatorFragment
    /**
     * Set only when the clickable span in the reward dialog is tapped, so that a successful
     * subscription result can close that same dialog. It is never cleared afterwards.
     */
    private var dialog: Dialog? = null

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started. A result only takes effect when it is RESULT_OK, its
     * "result_key" extra is "success" and a dialog was stored; every other result is ignored.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data?.getStringExtra("result_key") == "success") {
                if (dialog != null) {
                    readerViewModel.isUserSubscribed = true
                    dialog?.dismiss()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        (requireActivity() as? ReaderActivity)?.setDarkTextStatusBar()
        // Scoped to the activity, so this fragment shares one instance with the activity and its
        // other fragments. It must be assigned first because the init data is read from it.
        readerViewModel = ViewModelProvider(requireActivity())[ReaderViewModel::class.java]
        // Without EPUB init data there is nothing to show, so the reader is closed.
        val readerInitData = readerViewModel.readerInitData as? EpubReaderInitData
        if (readerInitData == null) {
            // A factory is still installed before super.onCreate, because super.onCreate restores
            // saved child fragments and needs a factory that can instantiate
            // EpubNavigatorFragment.
            childFragmentManager.fragmentFactory =
                EpubNavigatorFragment.createDummyFactory()
            super.onCreate(savedInstanceState)
            requireActivity().finish()
            return
        }

        // Let the child fragment manager build the navigator from the book's init data.
        childFragmentManager.fragmentFactory =
            readerInitData.navigatorFactory.createFragmentFactory(
                initialLocator = readerInitData.initialLocation,
                initialPreferences =
                readerInitData.preferencesManager.preferences.value
                        as EpubPreferences,
                listener = readerViewModel,
                configuration = EpubNavigatorFragment.Configuration().apply {
                    // Returning true from onCreateActionMode lets the text selection mode start
                    // with the menu left as it is. The false returns mean nothing was updated and
                    // no item click is handled here.
                    selectionActionModeCallback = object : ActionMode.Callback {
                        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = true

                        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

                        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

                        override fun onDestroyActionMode(mode: ActionMode?) {
                            // Nothing to release.
                        }
                    }
                }
            )
        // Runs after the factory is installed, so a navigator restored from saved state is built
        // by the real factory. The rewarded ad is then preloaded for the first reward event.
        super.onCreate(savedInstanceState)
        obmeRoAdsManager.loadRewardInterstitialAdIfNeeded(
            adId = getString(R.string.bookReadingRewardedInterstitialAdId)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        val fragmentTag = getString(R.string.epub_navigator_tag)

        // The navigator is only added on a fresh start; a restored state already holds it.
        if (savedInstanceState == null) {
            // commitNow makes the navigator available right away to findFragmentByTag on the next
            // step. A pending commit would leave it null and make the cast throw.
            childFragmentManager.commitNow {
                add(R.id.fragment_reader_container, EpubNavigatorFragment::class.java, Bundle(), fragmentTag)
            }

        }

        // On recreation the navigator comes from restored state under the same tag. If the tag is
        // missing, the cast throws.
        navigator = childFragmentManager.findFragmentByTag(fragmentTag) as EpubNavigatorFragment
        @Suppress("UNCHECKED_CAST")
        val settings = readerViewModel.settings as? UserPreferencesViewModel<EpubSettings, EpubPreferences>
        settings?.bind(navigator, viewLifecycleOwner)

        // Each ShowButtons event toggles the back button together with both bars.
        readerViewModel.uiEventEventChannel.receive(this) { uiEvent ->
            when (uiEvent) {
                ReaderViewModel.UIEvent.ShowButtons -> {
                    showHideTopButtons()
                }
            }
        }
        // The !! throws if the LiveData ever emits null.
        readerViewModel.beansCount.observe(viewLifecycleOwner) { value ->
            beansCount = value!!
        }

        setActionIcons()
        readerBottomBar()

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readerViewModel.getBookmarked()
        setOnBackClickListener()

        // Remote config is read on each event, so the current flag decides the dialog. With
        // subscription enabled, the clickable subscribe span and the between-chapters text are
        // shown; otherwise the enter-book text is shown without the span.
        readerViewModel.rewardEventEventChannel.receive(this) { rewardEvent ->

            val isSubscriptionEnabled =
                remoteConfigManager.getBoolean(RemoteConfigKeys.IS_SUBSCRIPTION_ENABLED)
            when (rewardEvent) {
                is ReaderViewModel.RewardEvent.ReadingReward -> {

                    showInterstitialAd(
                        toUserId = rewardEvent.authorId,
                        bookId = rewardEvent.bookId,
                        onShowClickableSpan = isSubscriptionEnabled,
                        description = if (isSubscriptionEnabled) {
                            R.string.ad_between_chapters_description
                        } else {
                            R.string.ad_enter_book_description
                        }
                    )
                }

                ReaderViewModel.RewardEvent.PreloadAd -> {
                    obmeRoAdsManager.loadRewardInterstitialAdIfNeeded(
                        adId = getString(R.string.bookReadingRewardedInterstitialAdId)
                    )
                }
            }
        }

    }

    private fun onSettingsClick() {
        UserSettingsFragment
            .newInstance()
            .show(requireActivity().supportFragmentManager, "USER_SETTINGS_FRAGMENT")
    }

    /**
     * Dialogs are shown on the activity's fragment manager under fixed tags.
     */
    private fun onRateClick() {
        RateBookFragment.newInstance(readerViewModel.getBookId())
            .show(requireActivity().supportFragmentManager, "RATE_BOOK_FRAGMENT")
    }


    private fun onShowSubscriptionActivity() {
        val intent = SubscriptionActivity.newIntent(requireContext())
        resultLauncher.launch(intent)
    }

    private fun onShowCommentBookFragment() {
        // When the view model has no chapter title, no comment dialog opens.
        readerViewModel.getChapterTitle()
            ?.let { chapterTitle ->
                CommentBookFragment.newInstance(
                    bookId = readerViewModel.getBookId(),
                    chapterTitle = chapterTitle
                )
                    .show(requireActivity().supportFragmentManager, "COMMENT_BOOK_FRAGMENT")
            }
    }

    private fun setOnBackClickListener() {
        binding.epubReaderBackBtn.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun onShareClick() {
        // The link is SHARE_BASE_URL followed by the book id, sent as plain text through a system
        // chooser.
        val shareableLink = "$SHARE_BASE_URL${readerViewModel.getBookId()}"
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareableLink)
            type = "text/plain"
        }
        startActivity(Intent.createChooser(intent, "Share via"))
    }


    private fun showHideTopButtons() {
        val backBtn = binding.epubReaderBackBtn

        // The back button's visibility decides the direction, and all three views follow it. They
        // stay in step only if none of them is shown or removed elsewhere.
        if (backBtn.visibility == View.VISIBLE) {
            // Hide elements
            remove(backBtn)
            remove(binding.epubReaderContainer)
            remove(binding.epubReaderBottomContainer)
        } else {
            // Show elements
            show(backBtn)
            show(binding.epubReaderContainer)
            show(binding.epubReaderBottomContainer)
        }
    }

    private fun onChaptersClick() {
        // Asks the activity for chapter navigation, then toggles the bars the same way a
        // ShowButtons event does.
        readerViewModel.activityChannel.send(ReaderViewModel.Event.ChaptersNavigationRequest)
        showHideTopButtons()
    }

    private fun setActionIcons() {
        binding.epubReaderContainer.apply {
            // Ties the composition to the view tree's lifecycle, so it is disposed with the
            // fragment's view rather than when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ReaderActionIcons(
                    onSettingsClick = ::onSettingsClick,
                    onChaptersClick = ::onChaptersClick,
                    onBookmark = readerViewModel::onBookmark,
                    isBookmarked = readerViewModel.isBookMarked
                        .collectAsStateWithLifecycle().value
                )
            }
        }
    }

    private fun readerBottomBar() {
        // Read once when the bar is built, so a later config change does not alter this bar.
        val isSubscriptionEnabled = remoteConfigManager.getBoolean(RemoteConfigKeys.IS_SUBSCRIPTION_ENABLED)
        binding.epubReaderBottomContainer.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RateCommentContainer(
                    isUserSubscribed = readerViewModel.isUserSubscribed,
                    isSubscriptionEnabled = isSubscriptionEnabled,
                    onRateClick = ::onRateClick,
                    onCommentClick = ::onShowCommentBookFragment,
                    onSubscribeClick = ::onShowSubscriptionActivity,
                    onShareClick = ::onShareClick
                )
            }

        }
    }

    private fun showInterstitialAd(
        toUserId: String? = null,
        bookId: String? = null,
        onShowClickableSpan: Boolean = false,
        description: Int
    ) {
        // Starts loading the ad before the dialog appears, so it may be ready if the user picks
        // earning beans.
        obmeRoAdsManager.loadRewardInterstitialAdIfNeeded(
            adId = getString(R.string.bookReadingRewardedInterstitialAdId)
        )
        // When the fragment is detached, no dialog is shown.
        val context = activity ?: return
        context.showAlertDialog(
            subTitle = resourceDelegate.getString(description),
            positiveButtonText = resourceDelegate.getString(R.string.ad_donate_beans),
            negativeButtonText = resourceDelegate.getString(R.string.ad_earn_beans),
            onShowClickableSpan = onShowClickableSpan,
            positiveClick = { dialog ->
                sendBeans(dialog, toUserId)
            },
            negativeClick = { dialog ->
                onShowAd(toUserId, bookId, dialog)
            },
            onClickableSpanClick = { dialog ->
                this.dialog = dialog
                onShowSubscriptionActivity()
            }
        )
    }

    private fun sendBeans(dialog: Dialog, toUserId: String?) {
        // For example, with 12 beans the donation is sent and the dialog closes in the callback.
        // With 11, the dialog closes and the earn-beans sheet opens instead.
        if (beansCount >= BEANS_THRESHOLD) {
            // Proceed to send beans
            readerViewModel.sendBeans(
                toUserId = toUserId,
                callBack = {
                    dialog.dismiss()
                }
            )
        } else {
            // Not enough beans: open EarnBeansFragment
            dialog.dismiss()
            showEarnBeansBottomSheet()
        }
    }

    private fun onShowAd(
        toUserId: String?,
        bookId: String?,
        dialog: Dialog,
    ) {
        // The callbacks are, in order: reward earned, ad dismissed and ad failed. Beans are
        // distributed only in the first. The dismissal callback clears the manager and loads a
        // fresh ad for the next reward event.
        obmeRoAdsManager.showRewardInterstitialAd(
            // Reward earned
            {
                dialog.dismiss()
                readerViewModel.distributeBeans(toUserId, bookId)
            },
            // Ad dismissed: reload the next one
            {
                obmeRoAdsManager.clear()
                obmeRoAdsManager.loadRewardInterstitialAdIfNeeded(
                    adId = getString(R.string.bookReadingRewardedInterstitialAdId)
                )
            },
            // Ad failed
            {
                dialog.dismiss()
            },
            requireActivity()
        )
    }

    private fun showEarnBeansBottomSheet() {
        val earnBeansFragment = EarnBeansFragment.newInstance()
        val fragmentManager = requireActivity().supportFragmentManager
        // The sheet is added to the activity container and to the back stack, so back removes it.
        val transaction = fragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            add(R.id.activity_container, earnBeansFragment, "EARNBEANS_FRAGMENT_TAG")
            addToBackStack("EARNBEANS_FRAGMENT_TAG")
        }
        transaction.commit()
    }

    companion object {
        private const val SHARE_BASE_URL = "https://books.example/bookId="
        /**
         * Minimum bean balance needed before a donation is attempted.
         */
        private const val BEANS_THRESHOLD = 12
    }
}
