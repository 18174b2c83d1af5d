// Stand-in for Google Mobile Ads (play-services-ads), whose served classes cannot load or fail an ad under Robolectric: the rewarded-ad load callback.
package com.google.android.gms.ads.rewarded;

public class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
