// Stand-in for the Parse Android SDK (com.parse), which is not available here: written from the app's calls.
package com.parse;

/** Callback of ParseCloud.callFunctionInBackground. Delivered on the main thread. */
public interface FunctionCallback<T> {
    void done(T object, ParseException e);
}
