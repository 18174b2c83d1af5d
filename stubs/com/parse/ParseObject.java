// Stand-in for the Parse Android SDK (com.parse), which is not available here: written from the app's calls.
package com.parse;

import com.parse.boltsinternal.Task;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An object of a class on the server. Changes (put, add, removeAll) show in the getters at once and
 * are sent by the next save; fields the server returns are merged in unless changed again locally.
 * Values travel to the server in the Parse REST JSON form (Date, Pointer, File, Object types).
 */
public class ParseObject {
    private static final Set<String> RESERVED = new HashSet<>(java.util.Arrays.asList(
            "objectId", "createdAt", "updatedAt", "__type", "className", "sessionToken"));

    private final String className;
    private String objectId;
    private Date createdAt;
    private Date updatedAt;
    private final Map<String, Object> data = new HashMap<>();
    private final Set<String> dirty = new HashSet<>();

    public ParseObject(String className) {
        this.className = className;
    }

    static ParseObject create(String className) {
        if ("_User".equals(className)) return new ParseUser();
        if ("_Installation".equals(className)) return new ParseInstallation();
        return new ParseObject(className);
    }

    public String getClassName() {
        return className;
    }

    public synchronized String getObjectId() {
        return objectId;
    }

    public synchronized Date getCreatedAt() {
        return createdAt;
    }

    public synchronized Date getUpdatedAt() {
        return updatedAt;
    }

    public synchronized void put(String key, Object value) {
        data.put(key, value);
        dirty.add(key);
    }

    /** Appends to the list under key (duplicates allowed). */
    public synchronized void add(String key, Object value) {
        List<Object> list = copyList(key);
        // The whole new list is stored with put and sent in full by the next save, unlike the
        // Parse SDK, which queues an Add operation that the server applies to its own copy of the
        // list.
        list.add(value);
        put(key, list);
    }

    /** Removes every occurrence of each value from the list under key. */
    public synchronized void removeAll(String key, Collection<?> values) {
        List<Object> list = copyList(key);
        // The whole list is sent in full here as well, where the Parse SDK sends a Remove
        // operation, so list changes saved meanwhile by another client are overwritten in this
        // stub.
        list.removeAll(values);
        put(key, list);
    }

    private List<Object> copyList(String key) {
        Object current = data.get(key);
        return current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
    }

    public synchronized Object get(String key) {
        // A key with no data gives null in this stub, even on an object decoded from a bare
        // pointer; the Parse SDK throws IllegalStateException for a key of an object whose data
        // has not been fetched.
        return data.get(key);
    }

    public String getString(String key) {
        Object v = get(key);
        return v instanceof String ? (String) v : null;
    }

    public int getInt(String key) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public double getDouble(String key) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : 0.0;
    }

    public boolean getBoolean(String key) {
        Object v = get(key);
        return v instanceof Boolean && (Boolean) v;
    }

    public Date getDate(String key) {
        Object v = get(key);
        return v instanceof Date ? (Date) v : null;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getList(String key) {
        Object v = get(key);
        return v instanceof List ? new ArrayList<>((List<T>) v) : null;
    }

    public ParseFile getParseFile(String key) {
        Object v = get(key);
        return v instanceof ParseFile ? (ParseFile) v : null;
    }

    public ParseUser getParseUser(String key) {
        Object v = get(key);
        return v instanceof ParseUser ? (ParseUser) v : null;
    }

    public ParseObject getParseObject(String key) {
        Object v = get(key);
        return v instanceof ParseObject ? (ParseObject) v : null;
    }

    // ------------------------------------------------------------------ save and fetch

    interface Request {
        JSONObject send(JSONObject changes) throws ParseException;
    }

    public void save() throws ParseException {
        Parse.State state = Parse.state();
        saveWith(changes -> state.server.save(className, getObjectId(), changes, state.sessionToken()));
    }

    /** Uploads new files, sends the changed keys, then merges the server's copy. */
    void saveWith(Request request) throws ParseException {
        Map<String, Object> sent;
        synchronized (this) {
            sent = new HashMap<>();
            for (String key : dirty) sent.put(key, data.get(key));
        }
        JSONObject changes = new JSONObject();
        for (Map.Entry<String, Object> e : sent.entrySet()) {
            if (e.getValue() instanceof ParseFile) ((ParseFile) e.getValue()).upload();
            set(changes, e.getKey(), encode(e.getValue()));
        }
        JSONObject result = request.send(changes);
        synchronized (this) {
            for (Map.Entry<String, Object> e : sent.entrySet()) {
                if (data.get(e.getKey()) == e.getValue()) dirty.remove(e.getKey());
            }
            merge(result);
        }
        Parse.state().stored(this);
    }

    public final Task<Void> saveInBackground() {
        return Task.callInBackground(() -> {
            save();
            return null;
        });
    }

    public final void saveInBackground(SaveCallback callback) {
        Parse.deliver(saveInBackground(), (v, e) -> callback.done(e));
    }

    @SuppressWarnings("unchecked")
    public <T extends ParseObject> T fetch() throws ParseException {
        Parse.State state = Parse.state();
        merge(state.server.getObject(className, getObjectId(), state.sessionToken()));
        state.stored(this);
        return (T) this;
    }

    public final <T extends ParseObject> void fetchInBackground(GetCallback<T> callback) {
        Parse.deliver(Task.callInBackground(this::<T>fetch), callback::done);
    }

    /** Takes the server's copy: keys changed locally and not yet saved are kept. */
    synchronized void merge(JSONObject json) {
        if (json.has("objectId")) objectId = json.optString("objectId");
        if (json.has("createdAt")) createdAt = parseDate(json.optString("createdAt"));
        if (json.has("updatedAt")) updatedAt = parseDate(json.optString("updatedAt"));
        if (json.has("sessionToken") && this instanceof ParseUser) ((ParseUser) this).setSessionToken(json.optString("sessionToken"));
        data.keySet().removeIf(key -> !dirty.contains(key) && !json.has(key));
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!RESERVED.contains(key) && !dirty.contains(key)) data.put(key, decode(json.opt(key)));
        }
    }

    // ------------------------------------------------------------------ JSON form

    synchronized JSONObject pointer() {
        // A value that is an unsaved ParseObject makes the owning object's save fail here, while
        // the Parse SDK saves such new child objects first as part of the parent's save.
        if (objectId == null) throw new IllegalStateException("an unsaved " + className + " cannot be referenced");
        JSONObject json = typed("Pointer");
        set(json, "className", className);
        return set(json, "objectId", objectId);
    }

    /** The whole object, as kept on disk (current user, installation). */
    synchronized JSONObject toDisk() {
        JSONObject json = typed("Object");
        set(json, "className", className);
        if (objectId != null) set(json, "objectId", objectId);
        if (createdAt != null) set(json, "createdAt", formatDate(createdAt));
        if (updatedAt != null) set(json, "updatedAt", formatDate(updatedAt));
        for (Map.Entry<String, Object> e : data.entrySet()) set(json, e.getKey(), encode(e.getValue()));
        return json;
    }

    static Object encode(Object value) {
        if (value == null) return JSONObject.NULL;
        if (value instanceof String || value instanceof Boolean || value instanceof Integer
                || value instanceof Long || value instanceof Double) return value;
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof Date) return set(typed("Date"), "iso", formatDate((Date) value));
        if (value instanceof ParseFile) return ((ParseFile) value).toJson();
        if (value instanceof ParseObject) return ((ParseObject) value).pointer();
        if (value instanceof JSONObject || value instanceof JSONArray) return value;
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object o : (Collection<?>) value) array.put(encode(o));
            return array;
        }
        if (value instanceof Map) {
            JSONObject json = new JSONObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) set(json, String.valueOf(e.getKey()), encode(e.getValue()));
            return json;
        }
        throw new IllegalArgumentException("unsupported value type " + value.getClass().getName());
    }

    static Object decode(Object json) {
        if (json == null || json == JSONObject.NULL) return null;
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(decode(array.opt(i)));
            return list;
        }
        if (!(json instanceof JSONObject)) return json;
        JSONObject o = (JSONObject) json;
        switch (o.optString("__type")) {
            case "Date":
                return parseDate(o.optString("iso"));
            case "File":
                return new ParseFile(o.optString("name"), o.has("url") ? o.optString("url") : null, null);
            case "Pointer":
            case "Object":
                ParseObject object = create(o.optString("className"));
                object.merge(o);
                return object;
            default:
                Map<String, Object> map = new LinkedHashMap<>();
                for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                    String key = it.next();
                    map.put(key, decode(o.opt(key)));
                }
                return Collections.unmodifiableMap(map);
        }
    }

    static JSONObject typed(String type) {
        return set(new JSONObject(), "__type", type);
    }

    static JSONObject set(JSONObject json, String key, Object value) {
        try {
            return json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static SimpleDateFormat isoFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    static String formatDate(Date date) {
        return isoFormat().format(date);
    }

    static Date parseDate(String iso) {
        try {
            return isoFormat().parse(iso);
        } catch (java.text.ParseException e) {
            return null;
        }
    }
}
