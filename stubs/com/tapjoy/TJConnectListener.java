// Stand-in for Tapjoy's TJConnectListener (com.tapjoy), which no Maven registry here serves.
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
