// Stand-in for Tapjoy's TJSpendCurrencyListener (com.tapjoy), which no Maven registry here serves.
package com.tapjoy;

public interface TJSpendCurrencyListener {
    void onSpendCurrencyResponse(String currencyName, int balance);

    void onSpendCurrencyResponseFailure(String error);
}
