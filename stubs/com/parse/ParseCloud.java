// Stand-in for the Parse Android SDK (com.parse), which is not available here: written from the app's calls.
package com.parse;

import com.parse.boltsinternal.Task;
import java.util.Map;
import org.json.JSONObject;

/**
 * Calls a cloud function of the stand-in server with the current user's session. Results decode
 * as Number, Boolean, String, List, Map, ParseObject or null. After each call the in-memory
 * current user takes the server's copy, so changes a function made to it show at once.
 */
public class ParseCloud {
    @SuppressWarnings("unchecked")
    public static <T> T callFunction(String name, Map<String, ?> params) throws ParseException {
        Parse.State state = Parse.state();
        JSONObject encoded = params == null ? new JSONObject() : (JSONObject) ParseObject.encode(params);
        Object result = state.server.callFunction(name, encoded, state.sessionToken());
        state.refreshCurrentUser();
        return (T) ParseObject.decode(result);
    }

    public static <T> Task<T> callFunctionInBackground(String name, Map<String, ?> params) {
        return Task.callInBackground(() -> callFunction(name, params));
    }

    public static <T> void callFunctionInBackground(String name, Map<String, ?> params, FunctionCallback<T> callback) {
        Parse.deliver(ParseCloud.<T>callFunctionInBackground(name, params), callback::done);
    }
}
