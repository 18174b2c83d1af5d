// Stand-in for Tapjoy's TJEarnedCurrencyListener (com.tapjoy), which no Maven registry here serves.
package com.tapjoy;

public interface TJEarnedCurrencyListener {
    void onEarnedCurrency(String currencyName, int amount);
}
