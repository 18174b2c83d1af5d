// Stand-in for Google Mobile Ads (play-services-ads), whose served classes cannot load or fail an ad under Robolectric: the initialisation result, which no caller reads.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
