// Stand-in for the Parse Android SDK (com.parse), which is not available here: written from the app's calls.
package com.parse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.parse.boltsinternal.Task;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import okhttp3.OkHttpClient;
import org.json.JSONObject;

/**
 * Entry point. initialize() starts the in-process server (ParseServerStandIn) for this app: its
 * data, the current user and the installation are kept under the app's files dir
 * (files/parse-standin/), so a new app with a fresh files dir starts empty and a restart in the
 * same dir sees the same data. No network is used: applicationId, clientKey and server are kept
 * only as settings.
 */
public class Parse {
    private static volatile State state;

    public static void initialize(Configuration configuration) {
        state = new State(configuration);
    }

    static State state() {
        State s = state;
        if (s == null) throw new IllegalStateException("Parse.initialize() has not been called");
        return s;
    }

    /** Hands a task's outcome to a callback on the main thread. */
    static <T> void deliver(Task<T> task, Delivery<T> callback) {
        task.continueWith(t -> {
            new Handler(Looper.getMainLooper()).post(() -> callback.done(t.getResult(), ParseException.wrap(t.getError())));
            return null;
        });
    }

    interface Delivery<T> {
        void done(T value, ParseException e);
    }

    public static final class Configuration {
        final Context context;
        final String applicationId;
        final String clientKey;
        final String server;

        private Configuration(Builder b) {
            context = b.context.getApplicationContext() != null ? b.context.getApplicationContext() : b.context;
            applicationId = b.applicationId;
            clientKey = b.clientKey;
            server = b.server;
        }

        public static final class Builder {
            private final Context context;
            private String applicationId;
            private String clientKey;
            private String server;

            public Builder(Context context) {
                this.context = context;
            }

            public Builder applicationId(String applicationId) {
                this.applicationId = applicationId;
                return this;
            }

            public Builder clientKey(String clientKey) {
                this.clientKey = clientKey;
                return this;
            }

            public Builder server(String server) {
                this.server = server;
                return this;
            }

            /** Accepted for the app's call; the stand-in makes no HTTP calls. */
            public Builder clientBuilder(OkHttpClient.Builder builder) {
                return this;
            }

            /** Accepted for the app's call; the current user and installation are always kept on disk. */
            public Builder enableLocalDataStore() {
                return this;
            }

            public Configuration build() {
                return new Configuration(this);
            }
        }
    }

    /** Everything one initialisation owns: the server, the current user, the installation. */
    static final class State {
        final Context context;
        final ParseServerStandIn server;
        private final File dir;
        private ParseUser currentUser;
        private boolean currentUserLoaded;
        private ParseInstallation installation;

        State(Configuration configuration) {
            context = configuration.context;
            dir = new File(context.getFilesDir(), "parse-standin");
            server = new ParseServerStandIn(dir);
        }

        synchronized ParseUser currentUser() {
            if (!currentUserLoaded) {
                currentUserLoaded = true;
                currentUser = (ParseUser) read("currentUser.json");
            }
            return currentUser;
        }

        synchronized void setCurrentUser(ParseUser user) {
            currentUserLoaded = true;
            currentUser = user;
            write("currentUser.json", user);
        }

        String sessionToken() {
            ParseUser user = currentUser();
            return user == null ? null : user.getSessionToken();
        }

        synchronized ParseInstallation installation() {
            if (installation == null) {
                installation = (ParseInstallation) read("installation.json");
                if (installation == null) {
                    installation = new ParseInstallation();
                    installation.put("installationId", java.util.UUID.randomUUID().toString());
                    installation.put("deviceType", "android");
                }
            }
            return installation;
        }

        /** Keeps the disk copy of the current user / installation in step after a save or fetch. */
        synchronized void stored(ParseObject object) {
            if (object == currentUser) write("currentUser.json", object);
            if (object == installation) write("installation.json", object);
        }

        /** Pulls server-side changes of the current user (e.g. made by a cloud function) into memory. */
        void refreshCurrentUser() {
            ParseUser user = currentUser();
            if (user == null || user.getObjectId() == null) return;
            try {
                user.merge(server.getObject("_User", user.getObjectId(), user.getSessionToken()));
                stored(user);
            } catch (ParseException ignored) {
                // an invalid session shows up on the app's next own request
            }
        }

        private ParseObject read(String name) {
            File file = new File(dir, name);
            if (!file.isFile()) return null;
            try {
                return (ParseObject) ParseObject.decode(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                return null;
            }
        }

        private void write(String name, ParseObject object) {
            File file = new File(dir, name);
            try {
                if (object == null) {
                    Files.deleteIfExists(file.toPath());
                } else {
                    dir.mkdirs();
                    Files.write(file.toPath(), object.toDisk().toString().getBytes(StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot store " + name, e);
            }
        }
    }
}
