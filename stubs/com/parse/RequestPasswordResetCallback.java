// Stand-in for the Parse Android SDK (com.parse), which is not available here: written from the app's calls.
package com.parse;

/** Callback of ParseUser.requestPasswordResetInBackground. Delivered on the main thread. */
public interface RequestPasswordResetCallback {
    void done(ParseException e);
}
