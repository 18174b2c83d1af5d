// Stand-in for Google Mobile Ads (play-services-ads), whose served classes cannot load or fail an ad under Robolectric: an ad request with no targeting.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
