// Stand-in for androidx.ads.identifier's AdvertisingIdClient, which no Maven registry here serves: there is never an advertising ID provider.
package androidx.ads.identifier;

import android.content.Context;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    public static boolean isAdvertisingIdProviderAvailable(Context context) {
        return false;
    }

    public static ListenableFuture<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
        return Futures.immediateFailedFuture(
                new IllegalStateException("No advertising ID provider available"));
    }
}
