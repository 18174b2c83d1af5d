// Stand-in for the Parse Android SDK (com.parse), which is not available here: written from the app's calls.
package com.parse;

/** Callback of ParseUser.logInInBackground. Delivered on the main thread. */
public interface LogInCallback {
    void done(ParseUser user, ParseException e);
}
