/*
 * Hosts the app's fragment screens in a main and a secondary container and picks which to show
 * from stored login and onboarding flags and from current network availability. A connectivity
 * callback, live only between onResume and onPause, tracks Wi-Fi and cellular networks in a set:
 * losing the last one pushes the network-state screen, and regaining one removes it and runs
 * routing again. Deep links from launch or from new intents open a book screen when the user is
 * logged in. The bottom bar logs analytics, may show an interstitial ad and carries a
 * notifications badge fed by the view model. A broadcast makes the activity recreate after an
 * invalid session, and Tapjoy earned currency is forwarded to the view model.
 */
package com.book.obmero.presentation.main

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.book.obmero.R
import com.book.obmero.ads.Reward
import com.book.obmero.ads.ObmeRoAdsManager
import com.book.obmero.beans.BeansRepository
import com.book.obmero.databinding.ActivityMainBinding
import com.book.obmero.domain.navigation.Book
import com.book.obmero.domain.navigation.DashBoard
import com.book.obmero.domain.navigation.Landing
import com.book.obmero.domain.navigation.Library
import com.book.obmero.domain.navigation.NetworkState
import com.book.obmero.domain.navigation.Notifications
import com.book.obmero.domain.navigation.RegisterOne
import com.book.obmero.domain.navigation.RegisterTwo
import com.book.obmero.domain.navigation.Screen
import com.book.obmero.domain.navigation.Search
import com.book.obmero.domain.navigation.YourProfile
import com.book.obmero.domain.navigation.managers.DeeplinkAction
import com.book.obmero.domain.navigation.managers.DeeplinkManager
import com.book.obmero.presentation.origin.OriginFragment
import com.book.obmero.util.NetworkHandler
import com.book.obmero.util.ResourceDelegate
import com.book.obmero.util.hide
import com.book.obmero.util.setAnimations
import com.book.obmero.util.show
import com.book.obmero.util.analytics.Analytics
import com.book.obmero.util.analytics.AnalyticsEvent
import com.book.obmero.util.firebase.RemoteConfigManager
import com.book.obmero.util.parse.CurrentUserHandler
import com.book.obmero.util.preferences.SharedPreferencesManager
import com.com.obmero.database.user.User
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.parse.ParseUser
import com.tapjoy.TJConnectListener
import com.tapjoy.TJGetCurrencyBalanceListener
import com.tapjoy.Tapjoy
import dagger.hilt.android.AndroidEntryPoint
import java.util.Hashtable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Also added as a lifecycle observer in onCreate and removed in onDestroy.
     */
    private val viewModel by viewModels<MainViewModel>()

    /**
     * Both are built once per activity instance, so onPause unregisters the same callback object
     * that onResume registered.
     */
    private val networkRequest = getNetworkRequest()
    private val networkCallback = getNetworkCallBack()
    /**
     * Networks currently reported as available. It is cleared before each registration in
     * onResume, so entries left over from before a pause cannot keep it non-empty.
     */
    private val availableNetworks = mutableSetOf<Network>()
    /**
     * Handle of the origin sheet loop, kept so that at most one such loop is running.
     */
    private var originSheetJob: Job? = null

    @Inject
    lateinit var sharedPrefs: SharedPreferencesManager

    @Inject
    lateinit var obmeRoAdsManager: ObmeRoAdsManager

    @Inject
    lateinit var beansRepository: BeansRepository

    @Inject
    lateinit var resourceDelegate: ResourceDelegate

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var networkHandler: NetworkHandler

    @Inject
    lateinit var deeplinkManager: DeeplinkManager

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var currentUserHandler: CurrentUserHandler

    lateinit var binding: ActivityMainBinding
    /**
     * On the recreate action, shows the invalid-session toast and then calls recreate 200 ms later
     * on the main looper. After recreate, onCreate reruns with saved state, and routing then
     * depends on the logged-in flag.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == RECREATE_MAIN_ACTIVITY) {
                Toast.makeText(this@MainActivity, R.string.invalid_user_session_error, Toast.LENGTH_LONG).show()
                Handler(Looper.getMainLooper()).postDelayed({
                    this@MainActivity.recreate()
                }, 200)
            }
        }
    }
    /**
     * Set once the origin sheet is shown. It lives only in this instance, so a recreate resets it.
     */
    private var originFragmentShown = false

    /**
     * Declared as a field because activity result launchers must be registered before the activity
     * is started.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { _: Boolean ->
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode and theme are set before super.onCreate so that the views inflated below use
        // them.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setTheme(R.style.Theme_DreamInked)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A link that launched the activity counts as a cold start, so a book link also gets the
        // dashboard underneath.
        intent.data?.let {
            handleDeeplink(it, coldStart = true)
        }

        lifecycle.addObserver(viewModel)
        observeUnseenNotifications()

        // From API 33 a receiver must declare whether it is exported; not exported means other
        // apps' broadcasts cannot reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, IntentFilter(RECREATE_MAIN_ACTIVITY), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, IntentFilter(RECREATE_MAIN_ACTIVITY))
        }
        // Makes the status bar transparent, lets the layout draw behind it and switches to dark
        // status bar icons.
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
        setUpBottomNavBar()
        // Restored fragments already show the route, except after a logout, whose recreate must
        // show the logged-out screen.
        if (savedInstanceState == null || !sharedPrefs.getBoolean("USER_LOGGED_IN", false)) routeUser()
        // The POST_NOTIFICATIONS runtime permission exists only from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkNotificationPermission()
        }
        initTapJoy()
    }

    /**
     * Connects with no extra flags and the app key from resources. The earned-currency listener is
     * only set after a successful connect, and it passes the earned amount to the view model.
     */
    private fun initTapJoy() {
        val connectFlags: Hashtable<String, Any> = Hashtable()
        Tapjoy.connect(this, getString(com.book.obmero.R.string.tapJoyAppKey), connectFlags, object : TJConnectListener {
            override fun onConnectSuccess() {
                Timber.d("Tapjoy: onConnectSuccess")

                Tapjoy.setEarnedCurrencyListener { currencyName, currencyAmount ->
                    Timber.d("Tapjoy: You've just earned $currencyAmount $currencyName")
                    viewModel.sendOfferWallBeans(currencyAmount)
                }
            }

            override fun onConnectFailure() {
            }
        })
    }

    /**
     * Only logs the balance or the error.
     */
    private fun getTapJoyCurrencyBalance() {
        Tapjoy.getCurrencyBalance(object : TJGetCurrencyBalanceListener {
            override fun onGetCurrencyBalanceResponse(currencyName: String, balance: Int) {
                Timber.d("Tapjoy: getCurrencyBalance returned $currencyName:$balance")
            }

            override fun onGetCurrencyBalanceResponseFailure(error: String) {
                Timber.d("Tapjoy: getCurrencyBalance error: $error")
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Paired with onActivityStop in onStop so Tapjoy sees this activity's visible period.
        Tapjoy.onActivityStart(this)
    }

    override fun onStop() {
        Tapjoy.onActivityStop(this)
        super.onStop()
    }

    /**
     * Links that arrive while the activity already exists are warm starts, so a book screen is
     * added over whatever is showing.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let {
            handleDeeplink(it, coldStart = false)
        }
    }

    override fun onResume() {
        super.onResume()
        getNetworkCallBack()
        // The system reports currently matching networks again through onAvailable after
        // registration, which refills the set.
        availableNetworks.clear()
        getConnectivityManager().registerNetworkCallback(networkRequest, networkCallback)
        // Remote config is fetched and activated again on every resume.
        remoteConfigManager.fetchAndActivate()
        getTapJoyCurrencyBalance()
    }

    override fun onPause() {
        super.onPause()
        getConnectivityManager().unregisterNetworkCallback(networkCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
        // Matches the registerReceiver call in onCreate.
        unregisterReceiver(receiver)
    }

    private fun getConnectivityManager(): ConnectivityManager {
        return getSystemService(ConnectivityManager::class.java) as ConnectivityManager
    }

    /**
     * When several transport types are added, a network matches if it has any one of them, so this
     * covers Wi-Fi or cellular.
     */
    private fun getNetworkRequest(): NetworkRequest {
        return NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
    }

    /**
     * Callbacks arrive on a ConnectivityManager thread, not the main thread, which is why
     * routeUser posts its work to the UI thread.
     */
    private fun getNetworkCallBack(): ConnectivityManager.NetworkCallback {
        return object : ConnectivityManager.NetworkCallback() {
            override fun onLost(network: Network) {
                super.onLost(network)
                availableNetworks.remove(network)
                // Example: with Wi-Fi and cellular both up, losing Wi-Fi leaves one entry and
                // nothing happens. Losing cellular afterwards empties the set and pushes the
                // network screen.
                if (availableNetworks.isEmpty()) openScreen(NetworkState)
            }

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                availableNetworks.add(network)
                // Acts only when a network-state fragment is found by its tag: it is removed and
                // routing runs again to rebuild the right screen. Otherwise the network is just
                // recorded.
                supportFragmentManager.findFragmentByTag(NetworkState.key)?.let {
                    val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.setAnimations()
                        .remove(it)
                        .commitAllowingStateLoss()
                    routeUser()
                }
            }
        }
    }

    // Updates the UI depending on the user state
    private fun routeUser() {
        runOnUiThread {
            val userLoggedIn = sharedPrefs.getBoolean("USER_LOGGED_IN", false)
            val userOnboardingUpdated = sharedPrefs.getBoolean("USER_ONBOARDING_UPDATED", false)
            // Order matters: no network wins over everything, then a logged-out user gets Landing
            // and a logged-in user without updated onboarding gets RegisterTwo. Only a fully
            // set-up user reaches the dashboard.
            when {
                !networkHandler.isNetworkAvailable() -> openScreen(NetworkState)
                !userLoggedIn -> addScreen(Landing)
                userLoggedIn && !userOnboardingUpdated -> {
                    val currentUser: ParseUser? = currentUserHandler.getCurrentUser()
                    // If no Parse user is current, the user is built with an empty string id.
                    addScreen(RegisterTwo(User(currentUser?.objectId ?: "")))
                }

                else -> {
                    openScreen(DashBoard)
                    binding.navView.menu.findItem(R.id.home).isChecked = true
                    // Starts the once-per-instance origin sheet check only when the dashboard is
                    // shown.
                    onShowOriginBottomSheetIfNeeded()
                }
            }
        }
    }

    private fun openScreen(screenToShow: Screen?) {
        // Whatever is requested, no network or a null screen turns into NetworkState. The fragment
        // is added, not replaced, under the screen key both as tag and as back-stack name, and
        // commitAllowingStateLoss avoids an exception when this runs after state is saved.
        val screen = (if (!networkHandler.isNetworkAvailable()) null else screenToShow) ?: NetworkState
        supportFragmentManager.beginTransaction()
            .setAnimations()
            .add(R.id.main_fragment_container, screen.createFragment(), screen.key)
            .addToBackStack(screen.key)
            .commitAllowingStateLoss()
    }

    private fun addScreen(screenToShow: Screen?) {
        // Same as openScreen but puts the fragment in the secondary container, so it sits over the
        // main one.
        val screen = (if (!networkHandler.isNetworkAvailable()) null else screenToShow) ?: NetworkState
        supportFragmentManager.beginTransaction()
            .setAnimations()
            .add(R.id.main_secondary_fragment_container, screen.createFragment(), screen.key)
            .addToBackStack(screen.key)
            .commitAllowingStateLoss()
    }

    private fun setUpBottomNavBar() {
        // Returning true marks the tapped item as selected, false leaves the selection unchanged.
        // Each tap adds a new fragment on top of the back stack.
        binding.navView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.home -> {
                    analytics.logEvent(AnalyticsEvent.OpenDashBoardScreen)
                    openScreen(DashBoard)
                    true
                }

                R.id.explore -> {
                    analytics.logEvent(AnalyticsEvent.OpenSearchScreen)
                    openScreen(Search)
                    true
                }

                R.id.notifications -> {
                    analytics.logEvent(AnalyticsEvent.OpenNotificationsScreen)
                    // Only the notifications and profile tabs may show an interstitial before
                    // opening.
                    maybeShowInterstitial()
                    openScreen(Notifications)
                    true
                }

                R.id.library -> {
                    analytics.logEvent(AnalyticsEvent.OpenLibraryScreen)
                    openScreen(Library)
                    true
                }

                R.id.profile -> {
                    analytics.logEvent(AnalyticsEvent.OpenYourProfileScreen)
                    maybeShowInterstitial()
                    openScreen(YourProfile)
                    true
                }

                else -> false
            }
        }
    }

    private fun maybeShowInterstitial() {
        // Subscribers never see it. Otherwise an ad needs four hours since the stored time, a user
        // who is no longer new and a logged-in user. Example: stored at 10:00, a tap at 13:59
        // gives less than 14,400,000 ms and shows nothing, while a tap at 14:00 shows the ad and
        // stores 14:00.
        if (viewModel.isSubscribed()) return

        val result = sharedPrefs.getLong("INTERSTITIAL_AD_TIME_THRESHOLD")
        val isNewUser = sharedPrefs.getBoolean("NEW_USER", true)
        val isUserLoggedIn = sharedPrefs.getBoolean("USER_LOGGED_IN", false)

        if (System.currentTimeMillis() - result >= FOUR_HOURS_MILLI && !isNewUser && isUserLoggedIn) {
            sharedPrefs.resetRewardInterstitialCount()
            sharedPrefs.insertLong("INTERSTITIAL_AD_TIME_THRESHOLD", System.currentTimeMillis())
            onShowAd()
        } else {
            // Any tap that shows no ad clears the new-user flag, so a new user's first qualifying
            // tap never shows an ad but a later one can.
            sharedPrefs.insertBoolean("NEW_USER", false)
        }
    }

    /**
     * Loads an interstitial, shows it once loaded and, in the callback given to
     * showInterstitialAd, grants the daily interstitial reward in a coroutine tied to this
     * activity's lifecycle.
     */
    private fun onShowAd() {
        obmeRoAdsManager.loadInterstitialAd {
            obmeRoAdsManager.showInterstitialAd(this@MainActivity) {
                lifecycleScope.launch {
                    obmeRoAdsManager.giveRewards(Reward.ObmeRoDailyInterstitial)
                }
            }
        }
    }

    private fun observeUnseenNotifications() {
        lifecycleScope.launch {
            // Collection runs only while the activity is started and restarts when it comes back
            // to the foreground. The badge shows for any count above zero.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.unseenNotifications.collect {
                    val badge = binding.navView.getOrCreateBadge(R.id.notifications)
                    badge.isVisible = it > 0
                }
            }
        }
    }

    /**
     * These three public members let other code toggle or reach the bottom bar.
     */
    fun showBottomNavBar() {
        binding.navView.show()
    }

    fun hideBottomNavBar() {
        binding.navView.hide()
    }

    fun bottomNavBar(): BottomNavigationView = binding.navView

    private fun onShowOriginBottomSheetIfNeeded() {
        // Returns early while a previous loop is still active. lifecycleScope cancels the loop
        // when the activity is destroyed.
        if (originSheetJob?.isActive == true) return
        originSheetJob = lifecycleScope.launch {
            // This block re-runs on every resume, and only one such loop runs at a time.
            // originFragmentShown limits the sheet to once per
            // activity instance, and the flag resets on recreate.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val isLogged = sharedPrefs.getBoolean("USER_LOGGED_IN", false)
                // All three must hold: the view model says the sheet is due, it was not shown yet
                // in this instance and the user is logged in.
                if (viewModel.shouldShowOriginBottomSheet() && !originFragmentShown && isLogged) {
                    OriginFragment.newInstance().show(supportFragmentManager, "ORIGIN_FRAGMENT")
                    originFragmentShown = true
                }
            }
        }
    }

    private fun handleDeeplink(uri: Uri, coldStart: Boolean) {
        val isLogged = sharedPrefs.getBoolean("USER_LOGGED_IN", false)

        // A book link for a logged-in user on cold start opens the dashboard in the main container
        // and the book above it. On a warm start only the book is added, and for a logged-out user
        // the link is dropped in favour of normal routing.
        when (val deeplinkAction = deeplinkManager.getDeepLinkAction(uri)) {
            is DeeplinkAction.Book -> {
                if (isLogged && coldStart) {
                    openScreen(DashBoard)
                    addScreen(Book(null, deeplinkAction.bookId))
                } else if (isLogged) {
                    addScreen(Book(null, deeplinkAction.bookId))
                } else {
                    routeUser()
                }
            }

            // Links with no known action are ignored.
            DeeplinkAction.NONE -> {
            }
        }
    }

    private fun checkNotificationPermission() {
        // Nothing happens if the permission is already granted. If the system wants a rationale, a
        // dialog points the user to the app settings; otherwise the system permission prompt is
        // launched.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            askForNotificationsPermission()
        } else {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun askForNotificationsPermission() {
        // The dialog has only a positive button. It opens this package's app-details settings
        // screen, started with the new-task flag.
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.notification_permission_required))
            .setPositiveButton(getString(R.string.go_to_settings)) { _, _ ->
                val uri = Uri.fromParts("package", "com.book.obmero", null)
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        data = uri
                        startActivity(this)
                    }
            }
            .show()
    }

    override fun onBackPressed() {
        // If the top fragment's tag ends with any of these keys, back closes the activity instead
        // of popping the stack. A whole key must end the tag, so SearchGenre does not match Search.
        val stopList = arrayListOf(
            Landing.key,
            REGISTER_TWO,
            RegisterOne.key,
            DashBoard.key,
            Library.key,
            YourProfile.key,
            Search.key,
            NetworkState.key,
        )
        // The last fragment in the manager's list is treated as the top screen. Example: a top tag
        // of Library finishes the activity, while a tag matching no key pops the back stack. With
        // no fragments the default behaviour runs.
        val fragments = supportFragmentManager.fragments
        if (fragments.size > 0) {
            val fragment = fragments.last()
            val value = stopList.find { key ->
                fragment.tag?.endsWith(key) == true
            }
            if (value != null) {
                finish()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Used both as the broadcast action and as the receiver's filter, so senders must use
         * exactly this action.
         */
        private const val RECREATE_MAIN_ACTIVITY = "RECREATE_MAIN_ACTIVITY"
        private const val REGISTER_TWO = "RegisterTwo"
        /**
         * 4 × 60 × 60 × 1000 = 14,400,000 ms, the minimum gap between interstitials.
         */
        private const val FOUR_HOURS_MILLI = 4 * 60 * 60 * 1000L
    }
}
