// Stand-in for the Parse Android SDK (com.parse), which is not available here: written from the app's calls.
package com.parse;

/** Callback of ParseQuery.countInBackground. Delivered on the main thread. */
public interface CountCallback {
    void done(int count, ParseException e);
}
