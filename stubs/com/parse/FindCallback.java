// Stand-in for the Parse Android SDK (com.parse), which is not available here: written from the app's calls.
package com.parse;

import java.util.List;

/** Callback of ParseQuery.findInBackground. Delivered on the main thread. */
public interface FindCallback<T extends ParseObject> {
    void done(List<T> objects, ParseException e);
}
