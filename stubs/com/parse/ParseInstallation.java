// Stand-in for the Parse Android SDK (com.parse), which is not available here: written from the app's calls.
package com.parse;

/** This device's _Installation object; it is kept on disk and created on the server by its first save. */
public class ParseInstallation extends ParseObject {
    public ParseInstallation() {
        super("_Installation");
    }

    public static ParseInstallation getCurrentInstallation() {
        return Parse.state().installation();
    }
}
