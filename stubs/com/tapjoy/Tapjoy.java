// Stand-in for the Tapjoy offerwall SDK (com.tapjoy), which no Maven registry here serves: it connects, offers no content and reports a balance of 0.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Hashtable;

public final class Tapjoy {
    static final String CURRENCY_NAME = "currency";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static TJEarnedCurrencyListener earnedCurrencyListener;

    private Tapjoy() {
    }

    static void onMain(Runnable task) {
        MAIN.post(task);
    }

    static void onMainLater(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
        if (listener != null) {
            onMain(listener::onConnectSuccess);
        }
    }

    // Kept but never called: with no offers nothing is ever earned.
    public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
        earnedCurrencyListener = listener;
    }

    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        onMain(() -> listener.onGetCurrencyBalanceResponse(CURRENCY_NAME, 0));
    }

    public static void spendCurrency(int amount, TJSpendCurrencyListener listener) {
        onMain(() -> listener.onSpendCurrencyResponseFailure("Insufficient balance"));
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }

    public static void onActivityStart(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }
}
