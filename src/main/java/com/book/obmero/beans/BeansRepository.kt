/*
 * Declares the suspend operations for sending and withdrawing beans, granting the various bean
 * rewards and reading, storing or deleting the user's Bean record. Only the contract is here, so
 * implementations decide where each call goes.
 */
package com.book.obmero.beans

import com.com.obmero.database.beans.Bean
import com.obmero.data.model.models.ApiResult
import com.obmero.data.model.models.SendBeansLog

import kotlinx.coroutines.flow.Flow

interface BeansRepository {

    suspend fun sendBeans(
        quantity: String,
        toUserId: String,
        bookId: String?,
        requestLog: SendBeansLog
    ): Flow<ApiResult>

    suspend fun withdrawFunds(amount: String, payPalEmail: String): Flow<ApiResult>

    suspend fun fetchBeanCount(): Bean?

    suspend fun insertBean(bean: Bean)

    suspend fun invokeBeansCount()

    suspend fun dailyRewardBeans()

    suspend fun obmeRoNativeAdBeans(obmeRoUserId: String)

    suspend fun offerWallRewardsBeans(amount: Int)

    suspend fun nativeAdRewardBeans(toUserId: String?)

    suspend fun readingRewardBeans(toUserId: String, bookId: String)

    suspend fun obmeRoDailyInterstitialBeans(obmeRoUserId: String)

    suspend fun deleteBeans()

    /**
     * This is the only member that does not suspend: it hands back a Flow, so callers observe the
     * stored Bean as it changes instead of fetching it once.
     */
    fun getLocalBeans(): Flow<Bean?>

}
