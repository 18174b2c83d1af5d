// Stand-in for Google Mobile Ads (play-services-ads), whose served classes cannot load or fail an ad under Robolectric: every load ends with no fill, so nothing is ever shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;

public final class RewardedAd {
    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onRewardedAdFailedToShow(RewardedAdCallback.ERROR_CODE_NOT_READY));
        }
    }
}
