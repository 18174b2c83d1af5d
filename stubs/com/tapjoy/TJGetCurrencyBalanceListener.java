// Stand-in for Tapjoy's TJGetCurrencyBalanceListener (com.tapjoy), which no Maven registry here serves.
package com.tapjoy;

public interface TJGetCurrencyBalanceListener {
    void onGetCurrencyBalanceResponse(String currencyName, int balance);

    void onGetCurrencyBalanceResponseFailure(String error);
}
