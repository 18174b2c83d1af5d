// Stand-in for the Parse Android SDK (com.parse), which is not available here: written from the app's calls.
package com.parse;

/** Callback of getInBackground, getFirstInBackground and fetchInBackground. Delivered on the main thread. */
public interface GetCallback<T extends ParseObject> {
    void done(T object, ParseException e);
}
