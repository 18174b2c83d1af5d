// Stand-in for Tapjoy's TJPlacement (com.tapjoy), which no Maven registry here serves: a placement that never has content.
package com.tapjoy;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    // A content request goes over the network, so its answer comes a moment later.
    public void requestContent() {
        if (listener != null) {
            Tapjoy.onMainLater(() -> listener.onRequestFailure(this,
                    new TJError(TJError.NO_CONTENT, "No content available for placement " + name)), 300);
        }
    }

    public boolean isContentReady() {
        return false;
    }

    public void showContent() {
    }
}
