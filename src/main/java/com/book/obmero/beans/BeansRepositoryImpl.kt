/*
 * Talks to Parse cloud functions about the current user's beans and keeps a local copy of the
 * balance through BeanDao. Most methods read the current user's objectId, put it and other values
 * into a string-keyed HashMap, and call a named cloud function. fetchBeanCount maps the server
 * response and writes it through the DAO, and getLocalBeans exposes what the DAO holds. sendBeans
 * and withdrawFunds return callbackFlows that emit Loading and then one result from the
 * asynchronous callback. The reward methods start their call and only log how it ended.
 */
package com.book.obmero.beans

import com.book.obmero.R
import com.book.obmero.mappers.BeanMapper
import com.book.obmero.util.ResourceDelegate
import com.book.obmero.util.callCloudFunction
import com.book.obmero.util.parse.CurrentUserHandler
import com.com.obmero.database.beans.Bean
import com.com.obmero.database.beans.BeanDao
import com.parse.ParseCloud
import com.parse.ParseObject
import com.obmero.data.model.models.ApiResult
import com.obmero.data.model.models.SendBeansLog
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * ioDispatcher is used only by the methods that wrap their work in withContext; the other methods
 * call ParseCloud's background API, which returns at once.
 */
class BeansRepositoryImpl @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val beanMapper: BeanMapper,
    private val beanDao: BeanDao,
    private val resourceDelegate: ResourceDelegate,
    private val currentUserHandler: CurrentUserHandler
) : BeansRepository {

    override suspend fun fetchBeanCount(): Bean? = withContext(ioDispatcher) {
        // With no logged-in user this returns null before any network call or DAO write.
        val currentUserId = (currentUserHandler.getCurrentUser())?.objectId ?: return@withContext null
        try {
            val params = HashMap<String, Any>()
            params[CURRENT_USER_ID] = currentUserId

            val function = callCloudFunction<ParseObject>(GET_BEAN_COUNT, params)

            val beanModel = beanMapper.map(function)

            // The mapped model is written locally before it is returned, so the DAO and the caller
            // get the same value.
            beanDao.insertBean(beanModel)

            beanModel
        } catch (e: Exception)
        {
            // Any exception from the cloud call, the mapping or the insert ends here as null, and
            // the exception is not logged.
            null
        }

    }

    override suspend fun sendBeans(
        quantity: String,
        toUserId: String,
        bookId: String?,
        requestLog: SendBeansLog
    ): Flow<ApiResult> = callbackFlow {
        // Loading is sent before the user check, so a collector always sees Loading first, even on
        // the error path.
        trySend(ApiResult.Loading)
        val currentUserId = (currentUserHandler.getCurrentUser())?.objectId
        // Sending to yourself, or sending with no logged-in user, takes the else branch, and no
        // cloud call is made.
        if (currentUserId != null && toUserId != currentUserId) {
            val params = HashMap<String, Any>()
            params[CURRENT_USER_ID] = currentUserId
            params[TO_USER_ID] = toUserId
            // A null bookId is sent as an empty string because the map's value type is non-null
            // Any.
            params[BOOK_ID] = bookId ?: ""
            // toInt throws NumberFormatException for text such as "" or "2.5". That exception ends
            // the flow with an error instead of emitting ApiResult.Error.
            params[SEND_QUANTITY] = quantity.toInt()
            // The requestLog name is sent with its first character lowercased using Locale.ROOT,
            // so a name "Profile" is sent as "profile".
            params[REQUEST_LOG] = requestLog.name.decapitalize(Locale.ROOT)

            // The callback runs after this builder has reached awaitClose. If the collector has
            // already cancelled, trySend fails quietly and the result is lost.
            ParseCloud.callFunctionInBackground<Any>(SEND_BEANS, params) { _, e ->
                if (e == null) {
                    Timber.d("sendBeans Success")
                    trySend(ApiResult.ApiSuccess())
                } else {
                    Timber.d("sendBeans Failed:${e.message}")
                    trySend(ApiResult.Error(message = resourceDelegate.getString(R.string.generic_toast_error)))
                }
            }
        } else {
            trySend(ApiResult.Error(message = resourceDelegate.getString(R.string.profile_give_beans_error)))
        }

        // Nothing calls close, so the flow stays open after its result and ends only when the
        // collector cancels.
        awaitClose {
            Timber.d("sendBeans callbackFlow is closed")
        }
    }

    /**
     * This method does not stop when there is no user; in that case it sends an empty fromUserId.
     */
    override suspend fun readingRewardBeans(toUserId: String, bookId: String) {
        val currentUserId = (currentUserHandler.getCurrentUser())?.objectId

        val params = HashMap<String, Any>()
        params[TO_USER_ID] = toUserId
        params[FROM_USER_ID] = currentUserId ?: ""
        params[BOOK_ID] = bookId

        // The call is fire-and-forget: the suspend function returns before the server answers, and
        // the caller never learns the outcome.
        ParseCloud.callFunctionInBackground<Any>(READ_REWARDING_BEANS, params) { _, e ->
            if (e == null) {
                Timber.d("readRewardBeans Success")
            } else {
                Timber.d("readRewardBeans Failed:${e.message}")
            }
        }
    }

    override suspend fun dailyRewardBeans() {
        // With no logged-in user nothing is sent.
        val currentUserId = (currentUserHandler.getCurrentUser())?.objectId ?: return

        val params = HashMap<String, Any>()
        params[TO_USER_ID] = currentUserId
        ParseCloud.callFunctionInBackground<Any>(DAILY_REWARD_BEANS, params) { _, e ->
            if (e == null) {
                Timber.d("dailyRewardBeans Success")
            } else {
                Timber.d("dailyRewardBeans Failed:${e.message}")
            }
        }
    }

    override suspend fun nativeAdRewardBeans(toUserId: String?) {
        val params = HashMap<String, Any>()
        // A null toUserId skips the call entirely.
        toUserId?.run {
            params[TO_USER_ID] = this
            ParseCloud.callFunctionInBackground<Any>(NATIVE_AD_REWARD_BEANS, params) { _, e ->
                if (e == null) {
                    Timber.d("nativeAdRewardBeans Success")
                } else {
                    Timber.d("nativeAdRewardBeans Failed:${e.message}")
                }
            }
        }
    }

    /**
     * No user check is made here; the caller chooses the recipient.
     */
    override suspend fun obmeRoNativeAdBeans(obmeRoUserId: String) {
        val params = HashMap<String, Any>()
        params[TO_USER_ID] = obmeRoUserId
        ParseCloud.callFunctionInBackground<Any>(OBMERO_NATIVE_AD_BEANS, params) { _, e ->
            if (e == null) {
                Timber.d("obmeRoNativeAdRewardBeans Success")
            } else {
                Timber.d("obmeRoNativeAdRewardBeans Failed:${e.message}")
            }
        }
    }

    override suspend fun obmeRoDailyInterstitialBeans(obmeRoUserId: String) {
        val params = HashMap<String, Any>()
        params[TO_USER_ID] = obmeRoUserId
        ParseCloud.callFunctionInBackground<Any>(OBMERO_DAILY_INTERSTITIAL_BEANS, params) { _, e ->
            if (e == null) {
                Timber.d("obmeRoDailyInterstitialBeans Success")
            } else {
                Timber.d("obmeRoDailyInterstitialBeans Failed:${e.message}")
            }
        }
    }

    /**
     * The blocking callFunction runs on ioDispatcher. Its result is thrown away and nothing is
     * stored. A failure is not caught, so it reaches the caller.
     */
    override suspend fun invokeBeansCount() {
        withContext(ioDispatcher) {
            val currentUserObjectId = (currentUserHandler.getCurrentUser())?.objectId ?: return@withContext
            val params = HashMap<String, Any>()
            params[CURRENT_USER_ID] = currentUserObjectId
            ParseCloud.callFunction<ParseObject?>(GET_BEAN_COUNT, params)
        }
    }

    /**
     * The DAO's flow is returned as is, with no dispatcher switch.
     */
    override fun getLocalBeans(): Flow<Bean?> = beanDao.getBean()

    override suspend fun insertBean(bean: Bean) {
        withContext(ioDispatcher) { beanDao.insertBean(bean) }
    }

    override suspend fun deleteBeans() {
        withContext(ioDispatcher) { beanDao.delete() }
    }

    override suspend fun withdrawFunds(amount: String, payPalEmail: String): Flow<ApiResult> = callbackFlow {
        trySend(ApiResult.Loading)
        // Unlike sendBeans, this only checks for a user; any amount or email goes on to the
        // server.
        val currentUserId = (currentUserHandler.getCurrentUser())?.objectId

        if (currentUserId == null) {
            trySend(ApiResult.Error(message = resourceDelegate.getString(R.string.generic_toast_error)))
        } else {
            val params = HashMap<String, Any>()
            params[CURRENT_USER_ID] = currentUserId
            params[PAYPAL_EMAIL] = payPalEmail
            // Text that does not parse as an integer is sent as 0; for example, "12.5" and "" both
            // become 0.
            params[SEND_QUANTITY] = amount.toIntOrNull() ?: 0

            ParseCloud.callFunctionInBackground<Any>(BEAN_WITHDRAWAL, params) { _, e ->
                if (e == null) {
                    Timber.d("BeanWithdrawal Success")
                    trySend(ApiResult.ApiSuccess())
                } else {
                    Timber.d("BeanWithdrawal Failed:${e.message}")
                    trySend(ApiResult.Error(message = resourceDelegate.getString(R.string.generic_toast_error)))
                }
            }
        }

        awaitClose {
            Timber.d("sendBeans callbackFlow is closed")
        }
    }

    /**
     * The amount is passed on unchanged, including zero or negative values.
     */
    override suspend fun offerWallRewardsBeans(amount: Int) {
        val currentUserId = (currentUserHandler.getCurrentUser())?.objectId ?: return

        val params = HashMap<String, Any>()
        params[TO_USER_ID] = currentUserId
        params[SEND_QUANTITY] = amount
        ParseCloud.callFunctionInBackground<Any>(OFFERWALL_REWARD_BEANS, params) { _, e ->
            if (e == null) {
                Timber.d("offerWallRewardsBeans Success")
            } else {
                Timber.d("offerWallRewardsBeans Failed:${e.message}")
            }
        }
    }

    /**
     * These strings are the cloud function names and parameter keys passed to ParseCloud.
     * SEND_QUANTITY is the amount key for transfers, withdrawals and offerwall rewards.
     */
    companion object {
        private const val GET_BEAN_COUNT = "getBeanCount"
        private const val SEND_BEANS = "sendBeans"
        private const val READ_REWARDING_BEANS = "readingRewardBeans"
        private const val DAILY_REWARD_BEANS = "dailyRewardBeans"
        private const val NATIVE_AD_REWARD_BEANS = "nativeAdRewardBeans"
        private const val OBMERO_NATIVE_AD_BEANS = "obmeRoNativeAdBeans"
        private const val OBMERO_DAILY_INTERSTITIAL_BEANS = "obmeRoDailyInterstitialBeans"
        private const val BOOK_ID = "bookId"
        private const val TO_USER_ID = "toUserId"
        private const val FROM_USER_ID = "fromUserId"
        private const val CURRENT_USER_ID = "currentUserId"
        private const val BEAN_WITHDRAWAL = "beanWithdrawal"
        private const val PAYPAL_EMAIL = "paypalEmail"

        private const val SEND_QUANTITY = "sendQuantity"
        private const val OFFERWALL_REWARD_BEANS = "offerWallRewardBeans"

        private const val REQUEST_LOG = "requestLog"
    }
}
