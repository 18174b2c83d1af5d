package com.book.obmero.ads

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.book.obmero.R
import com.book.obmero.beans.BeansRepository
import com.book.obmero.util.preferences.SharedPreferencesManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Holds at most one interstitial and one rewarded ad for the whole app. Load callbacks run only
 * when an ad is ready; a failed load is only logged, so callers waiting on it are never called.
 */
@Singleton
class ObmeRoAdsManager @Inject constructor(
    private val beansRepository: BeansRepository,
    private val sharedPrefs: SharedPreferencesManager,
    @ApplicationContext private val context: Context,
) {

    private var interstitialAd: InterstitialAd? = null
    private var rewardedAd: RewardedAd? = null

    // The callback of the last load request that asked for one, run once the rewarded ad is ready.
    private var onRewardAdLoaded: (() -> Unit)? = null

    fun loadInterstitialAd(onLoaded: () -> Unit) {
        val ad = InterstitialAd(context)
        ad.setAdUnitId(context.getString(R.string.homeInterstitialAdId))
        ad.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                onLoaded()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                Timber.d("Interstitial ad failed to load: $errorCode")
                if (interstitialAd === ad) interstitialAd = null
            }
        })
        interstitialAd = ad
        ad.loadAd(AdRequest.Builder().build())
    }

    /**
     * onClosed runs once the user has seen the ad and closed it. Without a loaded ad nothing is
     * shown and nothing runs.
     */
    fun showInterstitialAd(activity: Activity, onClosed: () -> Unit) {
        val ad = interstitialAd ?: return
        if (!ad.isLoaded || activity.isFinishing) return
        ad.setAdListener(object : AdListener() {
            override fun onAdClosed() {
                interstitialAd = null
                onClosed()
            }
        })
        ad.show()
    }

    /**
     * Starts a load only when no rewarded ad is loaded or loading. onLoaded runs at once if the ad
     * is already loaded, otherwise when the load in progress succeeds.
     */
    fun loadRewardInterstitialAdIfNeeded(adId: String, onLoaded: (() -> Unit)? = null) {
        val current = rewardedAd
        if (current != null) {
            if (current.isLoaded) {
                onLoaded?.invoke()
            } else if (onLoaded != null) {
                onRewardAdLoaded = onLoaded
            }
            return
        }
        onRewardAdLoaded = onLoaded
        val ad = RewardedAd(context, adId)
        rewardedAd = ad
        ad.loadAd(AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onRewardedAdLoaded() {
                // An ad dropped by clear() while loading no longer calls back.
                if (rewardedAd !== ad) return
                val callback = onRewardAdLoaded
                onRewardAdLoaded = null
                callback?.invoke()
            }

            override fun onRewardedAdFailedToLoad(errorCode: Int) {
                Timber.d("Rewarded ad failed to load: $errorCode")
                if (rewardedAd !== ad) return
                rewardedAd = null
                onRewardAdLoaded = null
            }
        })
    }

    fun isRewardAdLoaded(): Boolean = rewardedAd?.isLoaded == true

    /**
     * onStart runs when the ad opens, onSuccess when the user has earned the reward, and onError
     * when there is no loaded ad or it cannot be shown. A shown ad is used up.
     */
    fun showRewardInterstitialAd(
        onStart: () -> Unit,
        onError: () -> Unit,
        onSuccess: () -> Unit,
        fragmentActivity: FragmentActivity,
    ) {
        val ad = rewardedAd
        if (ad == null || !ad.isLoaded) {
            onError()
            return
        }
        ad.show(fragmentActivity, object : RewardedAdCallback() {
            override fun onRewardedAdOpened() {
                onStart()
            }

            override fun onUserEarnedReward(reward: RewardItem) {
                onSuccess()
            }

            override fun onRewardedAdClosed() {
                if (rewardedAd === ad) rewardedAd = null
            }

            override fun onRewardedAdFailedToShow(errorCode: Int) {
                Timber.d("Rewarded ad failed to show: $errorCode")
                if (rewardedAd === ad) rewardedAd = null
                onError()
            }
        })
    }

    /**
     * The daily rewarded ad pays the user at most DAILY_REWARDED_AD_LIMIT times between resets of
     * the count (MainActivity resets it); past the limit only onLimitReached runs. The daily
     * interstitial pays the platform account. Reading and offerwall rewards are paid elsewhere.
     */
    suspend fun giveRewards(rewardType: Reward, onLimitReached: () -> Unit = {}) {
        when (rewardType) {
            Reward.DailyRewardedInterstitial -> {
                val count = sharedPrefs.getLong(SharedPreferencesManager.REWARD_INTERSTITIAL_COUNT)
                if (count >= DAILY_REWARDED_AD_LIMIT) {
                    onLimitReached()
                    return
                }
                sharedPrefs.incrementRewardInterstitial()
                beansRepository.dailyRewardBeans()
            }

            Reward.ObmeRoDailyInterstitial ->
                beansRepository.obmeRoDailyInterstitialBeans(context.getString(R.string.obmeroUserId))

            else -> Unit
        }
    }

    /**
     * Drops the rewarded ad, loaded or loading, and its pending load callback. The interstitial is
     * kept.
     */
    fun clear() {
        rewardedAd = null
        onRewardAdLoaded = null
    }

    private companion object {
        private const val DAILY_REWARDED_AD_LIMIT = 10L
    }
}
