// Stand-in for the Parse Android SDK (com.parse), which is not available here: written from the app's calls.
package com.parse;

import com.parse.boltsinternal.Task;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A query on one class, evaluated by the stand-in server. Constraints are kept in the Parse REST
 * "where" form; without an order, results come in creation order (stable for skip/limit paging).
 */
public class ParseQuery<T extends ParseObject> {
    private final String className;
    private final JSONObject where = new JSONObject();
    private final List<String> include = new ArrayList<>();
    private int limit = -1;
    private int skip = 0;
    private volatile boolean cancelled;

    public ParseQuery(String className) {
        this.className = className;
    }

    public static <T extends ParseObject> ParseQuery<T> getQuery(String className) {
        return new ParseQuery<>(className);
    }

    /** Replaces any earlier constraint on key. */
    public synchronized ParseQuery<T> whereEqualTo(String key, Object value) {
        ParseObject.set(where, key, ParseObject.encode(value));
        return this;
    }

    public ParseQuery<T> whereContainedIn(String key, Collection<?> values) {
        return operator(key, "$in", ParseObject.encode(values));
    }

    public ParseQuery<T> whereExists(String key) {
        return operator(key, "$exists", true);
    }

    public ParseQuery<T> whereMatches(String key, String regex) {
        return whereMatches(key, regex, "");
    }

    /** Java regex; modifiers: i (ignore case), m (multi-line), s (dot matches newline), x (comments). */
    public ParseQuery<T> whereMatches(String key, String regex, String modifiers) {
        operator(key, "$regex", regex);
        return operator(key, "$options", modifiers);
    }

    private synchronized ParseQuery<T> operator(String key, String operator, Object value) {
        JSONObject operators = where.optJSONObject(key);
        if (operators == null || operators.has("__type")) {
            operators = new JSONObject();
            ParseObject.set(where, key, operators);
        }
        ParseObject.set(operators, operator, value);
        return this;
    }

    /** Returns the full object for this pointer field instead of a bare pointer. */
    public synchronized ParseQuery<T> include(String key) {
        include.add(key);
        return this;
    }

    public synchronized int getLimit() {
        return limit;
    }

    /** At most this many results; unset, the server's default of 100 applies. */
    public synchronized void setLimit(int limit) {
        this.limit = limit;
    }

    public synchronized int getSkip() {
        return skip;
    }

    public synchronized void setSkip(int skip) {
        this.skip = skip;
    }

    @SuppressWarnings("unchecked")
    public List<T> find() throws ParseException {
        Parse.State state = Parse.state();
        JSONArray found;
        synchronized (this) {
            found = state.server.find(className, where, include, skip, limit, state.sessionToken());
        }
        List<T> results = new ArrayList<>();
        for (int i = 0; i < found.length(); i++) results.add((T) ParseObject.decode(found.opt(i)));
        return results;
    }

    public T getFirst() throws ParseException {
        int previous = getLimit();
        setLimit(1);
        try {
            List<T> results = find();
            if (results.isEmpty()) throw new ParseException(ParseException.OBJECT_NOT_FOUND, "no results found for query");
            return results.get(0);
        } finally {
            setLimit(previous);
        }
    }

    public T get(String objectId) throws ParseException {
        whereEqualTo("objectId", objectId);
        return getFirst();
    }

    public int count() throws ParseException {
        Parse.State state = Parse.state();
        synchronized (this) {
            return state.server.count(className, where, state.sessionToken());
        }
    }

    public Task<List<T>> findInBackground() {
        return Task.callInBackground(this::find);
    }

    public void findInBackground(FindCallback<T> callback) {
        deliver(findInBackground(), callback::done);
    }

    public void getInBackground(String objectId, GetCallback<T> callback) {
        deliver(Task.callInBackground(() -> get(objectId)), callback::done);
    }

    public void getFirstInBackground(GetCallback<T> callback) {
        deliver(Task.callInBackground(this::getFirst), callback::done);
    }

    public void countInBackground(CountCallback callback) {
        deliver(Task.callInBackground(this::count), (count, e) -> callback.done(count == null ? -1 : count, e));
    }

    /** Callbacks of a cancelled query are not delivered. */
    public void cancel() {
        cancelled = true;
    }

    private <R> void deliver(Task<R> task, Parse.Delivery<R> callback) {
        Parse.deliver(task, (value, e) -> {
            if (!cancelled) callback.done(value, e);
        });
    }
}
