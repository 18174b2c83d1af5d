// Stand-in for the Parse Android SDK (com.parse), which is not available here: written from the app's calls.
package com.parse;

import org.json.JSONObject;

/**
 * A file kept by the stand-in server under the app's files dir; its URL is a file:// URL the app
 * can load. A new file is uploaded by the save of the object it is put on.
 */
public class ParseFile {
    private final String name;
    private String url;
    private byte[] data;

    public ParseFile(String name, byte[] data) {
        this(name, null, data);
    }

    ParseFile(String name, String url, byte[] data) {
        this.name = name;
        this.url = url;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    /** Null until the file is saved. */
    public synchronized String getUrl() {
        return url;
    }

    synchronized void upload() throws ParseException {
        if (url != null) return;
        url = Parse.state().server.saveFile(name, data).optString("url");
        data = null;
    }

    synchronized JSONObject toJson() {
        JSONObject json = ParseObject.typed("File");
        ParseObject.set(json, "name", name);
        return url == null ? json : ParseObject.set(json, "url", url);
    }
}
