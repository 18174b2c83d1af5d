/*
 * Sets up the process-wide services when the app starts: Firebase, Parse, the Readium reading
 * stack with its bookshelf and reader repository, Coil image loading, and WorkManager with
 * Hilt-built workers. onCreate runs in a fixed order. Firebase comes before Hilt injection,
 * injection comes before any injected field is read, and storageDir and readium are set before the
 * retriever, bookshelf and reader repository that take them. Remote config is fetched on a
 * background coroutine, while the subscription flag is read on the main thread, so onCreate may
 * see values from before that fetch.
 */
package com.book.obmero

import android.app.Application
import android.content.Context
import androidx.ads.identifier.AdvertisingIdClient
import androidx.ads.identifier.AdvertisingIdInfo
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.multidex.MultiDex
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.book.obmero.beans.BeansRepository
import com.book.obmero.billing.UserStateSyncWorker
import com.book.obmero.book.BookRepository
import com.book.obmero.domain.IsUserSubscribedUseCase
import com.book.obmero.domain.bookmark.DeleteBookMarkUseCase
import com.book.obmero.domain.bookmark.SaveBookMarkUseCase
import com.book.obmero.readium.reader.ReaderRepository
import com.book.obmero.readium2.Bookshelf
import com.book.obmero.readium2.CoverStorage
import com.book.obmero.readium2.PublicationRetriever
import com.book.obmero.readium2.Readium
import com.book.obmero.user.UserRepository
import com.book.obmero.util.ParseInstallationManager
import com.book.obmero.util.ResourceDelegate
import com.book.obmero.util.analytics.Analytics
import com.book.obmero.util.analytics.AnalyticsEvent
import com.book.obmero.util.firebase.RemoteConfigKeys
import com.book.obmero.util.firebase.RemoteConfigManager
import com.book.obmero.util.parse.CurrentUserHandler
import com.book.obmero.util.preferences.SharedPreferencesManager
import com.google.android.gms.ads.MobileAds
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.firebase.FirebaseApp
import com.parse.Parse
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import java.util.Properties
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Coil asks the Application, as ImageLoaderFactory, for its singleton loader through
 * newImageLoader. WorkManager, initialised on demand through Configuration.Provider, takes its
 * worker factory from workManagerConfiguration.
 */
@HiltAndroidApp
class ObmeroApplication : DefaultLifecycleObserver,Hilt_ObmeroApplication(), ImageLoaderFactory, Configuration.Provider {

    /**
     * An application-scoped [CoroutineScope] for running application-specific tasks that need to
     * run on a background thread.
     */
    private val backgroundScope = CoroutineScope(Dispatchers.IO)
    /**
     * Assigned once in onCreate, and private set keeps writes inside this class. Reading it before
     * onCreate runs throws UninitializedPropertyAccessException, and the same holds for bookshelf
     * and readerRepository.
     */
    lateinit var readium: Readium
        private set
    lateinit var bookshelf: Bookshelf
        private set

    lateinit var readerRepository: ReaderRepository
        private set

    /**
     * Set from computeStorageDir in onCreate before PublicationRetriever and CoverStorage receive
     * it. Its path always ends with a slash.
     */
    lateinit var storageDir: File

    /**
     * A member extension, so it is readable only inside this class. The delegate keeps one
     * DataStore for the "navigator-preferences" file, which onCreate passes to ReaderRepository
     * with the application as receiver.
     */
    val Context.navigatorPreferences: DataStore<Preferences>
            by preferencesDataStore(name = "navigator-preferences")

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * Read by workManagerConfiguration. WorkManager first asks for it in scheduleDailySync, after
     * injection has filled it.
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var parseInstallationManager: ParseInstallationManager

    @Inject
    lateinit var sharedPrefs: SharedPreferencesManager

    @Inject
    lateinit var currentUserHandler: CurrentUserHandler

    @Inject
    lateinit var saveBookMarkUseCase: SaveBookMarkUseCase

    @Inject
    lateinit var deleteBookMarkUseCase: DeleteBookMarkUseCase

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var bookRepository: BookRepository

    @Inject
    lateinit var beansRepository: BeansRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var isUserSubscribedUseCase: IsUserSubscribedUseCase

    @Inject
    lateinit var resourceDelegate: ResourceDelegate

    override fun onCreate() {
        // Before the injection in super.onCreate(): Analytics and remote config need the default app.
        FirebaseApp.initializeApp(this)
        // Hilt fills every @Inject field here, so none of them may be read above this line.
        super<Hilt_ObmeroApplication>.onCreate()
        initParse()
        storageDir = computeStorageDir()
        // A missing key defaults to false, so a fresh install skips the registration.
        if (sharedPrefs.getBoolean("USER_LOGGED_IN", false)){
            parseInstallationManager.registerUser( currentUserHandler.getCurrentUser())
        }
        readium = Readium(this)
        // onCreate does not wait for this coroutine. The fetch and the ad SDK setup finish later
        // on the IO dispatcher.
        backgroundScope.launch {
            remoteConfigManager.fetchAndActivate()
            // Initialize Google Mobile Ads SDK off the main thread.
            MobileAds.initialize(this@ObmeroApplication) {}
        }

        determineAdvertisingInfo()
        analytics.logEvent(
            AnalyticsEvent.AppStarted,
        )
        // Clean the download directory on application startup.
        val downloadsDir = File(cacheDir, "downloads")
        // deleteRecursively reports most failures by returning false. The catch only handles
        // thrown exceptions such as a SecurityException, so startup continues either way.
        try {
            downloadsDir.deleteRecursively()
        } catch (e: Exception) {
            Timber.e(e)
        }
        // Shares readium's asset retriever and HTTP client. getOrNull hands over null for the LCP
        // service when Readium could not provide one.
        val publicationRetriever = PublicationRetriever(
            applicationContext,
            readium.assetRetriever,
            readium.httpClient,
            lcpService = readium.lcpService.getOrNull(),
            storageDir,
            downloadsDir
        )
        bookshelf = Bookshelf(
            bookRepository,
            CoverStorage(storageDir, readium.httpClient),
            readium.publicationOpener,
            readium.assetRetriever,
            publicationRetriever
        )
        readerRepository = ReaderRepository(readium, bookRepository, navigatorPreferences)

        // Reads whatever remote config values are active right now, because the fetch launched
        // above may still be running.
        if (remoteConfigManager.getBoolean(RemoteConfigKeys.IS_SUBSCRIPTION_ENABLED)){
            scheduleDailySync()
        }

    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs after super.attachBaseContext, so a base context exists, and before onCreate loads
        // any class from a secondary dex.
        MultiDex.install(this)
    }

    private fun determineAdvertisingInfo() {
        // Skips the lookup entirely on devices without an advertising ID provider and only logs
        // that case.
        if (AdvertisingIdClient.isAdvertisingIdProviderAvailable(this)) {
            val adInfoFuture = AdvertisingIdClient.getAdvertisingIdInfo(this)
            val callback = object : FutureCallback<AdvertisingIdInfo> {
                override fun onSuccess(adInfo: AdvertisingIdInfo?) {
                    val id = adInfo?.id
                    val provider = adInfo?.providerPackageName
                    val LAT = adInfo?.isLimitAdTrackingEnabled
                }

                override fun onFailure(t: Throwable) {
                    Timber.e("Failed to connect to Advertising ID provider.")
                }
            }

            // Each call creates a new single-thread executor, and the callback runs on that thread
            // rather than the main thread.
            Futures.addCallback(adInfoFuture, callback, Executors.newSingleThreadExecutor())
        } else {
            Timber.e("Advertising Provider Unavailable.")
        }
    }

    // The bundled config decides whether books are stored in the external or the internal files directory.
    private fun computeStorageDir(): File {
        val properties = Properties().also {
            // assets.open throws if the file is missing, and nothing here catches it, so onCreate
            // would fail.
            assets.open("configs/config.properties").use { stream -> it.load(stream) }
        }

        // toBoolean is true only for "true" in any letter case. Any other value, or an absent key
        // via the "false" default, selects internal storage.
        val useExternalFileDir = properties
            .getProperty("useExternalFileDir", "false")
            .toBoolean()

        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is used instead. For example, a filesDir of /data/x/files gives
        // /data/x/files/.
        val path = if (useExternalFileDir) {
            (getExternalFilesDir(null) ?: filesDir).path + "/"
        } else {
            filesDir?.path + "/"
        }

        return File(path)
    }

    /**
     * The memory cache may take a quarter of the memory Coil computes as available. The disk cache
     * is capped at 5 × 1024 × 1024 = 5,242,880 bytes. With respectCacheHeaders(false), images are
     * cached whatever the server's cache headers say.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCache {
                MemoryCache.Builder(this)
                    .maxSizePercent(0.25)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_cache"))
                    .maxSizeBytes(5L * 1024 * 1024)
                    .build()
            }
            .respectCacheHeaders(false)
            .build()
    }
    private fun initParse() {

        // Each phase of a Parse request (connect, read, write) gives up after 10 seconds.
        val clientBuilder = OkHttpClient.Builder().apply {
            connectTimeout(
                10,
                java.util.concurrent.TimeUnit.SECONDS
            )
            readTimeout(
                10,
                java.util.concurrent.TimeUnit.SECONDS
            )
            writeTimeout(
                10,
                java.util.concurrent.TimeUnit.SECONDS
            )
        }

        // enableLocalDataStore lets Parse keep objects on the device as well as on the server.
        val parseConfig = Parse.Configuration.Builder(this)
            .applicationId(getString(R.string.applicationId))
            .clientKey(getString(R.string.clientKey))
            .server(getString(R.string.BASE_URL))
            .clientBuilder(clientBuilder)
            .enableLocalDataStore()
            .build()
        Parse.initialize(parseConfig)

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Cancels the background scope, stopping the remote config fetch or ad SDK setup if either
        // is still running.
        backgroundScope.cancel()
    }

    private fun scheduleDailySync() {
        // Runs at most once per day, and WorkManager chooses the exact time.
        val workRequest = PeriodicWorkRequestBuilder<UserStateSyncWorker>(1, TimeUnit.DAYS)
            .build()

        // The unique name keeps a single schedule across app launches. UPDATE replaces the
        // existing request's spec instead of adding a second copy.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "DailyUserStateSyncWorker",
            ExistingPeriodicWorkPolicy.UPDATE,
            workRequest
        )
    }

    /**
     * Builds a new Configuration on each read. WorkManager reads it once, when it first
     * initialises on demand.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
