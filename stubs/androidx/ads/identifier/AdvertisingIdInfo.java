// Stand-in for androidx.ads.identifier's AdvertisingIdInfo, which no Maven registry here serves: never created, as no provider exists.
package androidx.ads.identifier;

public abstract class AdvertisingIdInfo {
    public abstract String getId();

    public abstract String getProviderPackageName();

    public abstract boolean isLimitAdTrackingEnabled();
}
