// Stand-in for the Parse Android SDK (com.parse), which is not available here: written from the app's calls.
package com.parse;

/** Callback of ParseUser.signUpInBackground. Delivered on the main thread. */
public interface SignUpCallback {
    void done(ParseException e);
}
