// Stand-in for Google Mobile Ads (play-services-ads), whose served classes cannot load or fail an ad under Robolectric: the initialisation callback.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
