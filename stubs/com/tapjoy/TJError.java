// Stand-in for Tapjoy's TJError (com.tapjoy), which no Maven registry here serves.
package com.tapjoy;

public class TJError {
    static final int NO_CONTENT = 204;

    public final int code;
    public final String message;

    public TJError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
