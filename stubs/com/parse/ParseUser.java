// Stand-in for the Parse Android SDK (com.parse), which is not available here: written from the app's calls.
package com.parse;

import com.parse.boltsinternal.Task;
import org.json.JSONObject;

/**
 * A _User. Sign-up and log-in make it the current user, which is kept under the app's files dir
 * until logOut(), so getCurrentUser() still returns it after an app restart.
 */
public class ParseUser extends ParseObject {
    private String password;
    private String sessionToken;

    public ParseUser() {
        super("_User");
    }

    public static ParseUser getCurrentUser() {
        return Parse.state().currentUser();
    }

    public static ParseQuery<ParseUser> getQuery() {
        return new ParseQuery<>("_User");
    }

    public String getUsername() {
        return getString("username");
    }

    public void setUsername(String username) {
        put("username", username);
    }

    public String getEmail() {
        return getString("email");
    }

    public void setEmail(String email) {
        put("email", email);
    }

    /** The password set for sign-up; null once sent. */
    public synchronized String getPassword() {
        return password;
    }

    public synchronized void setPassword(String password) {
        this.password = password;
    }

    public synchronized String getSessionToken() {
        return sessionToken;
    }

    synchronized void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /** True for the current user holding a session. */
    public boolean isAuthenticated() {
        return getSessionToken() != null && Parse.state().currentUser() == this;
    }

    @Override
    synchronized JSONObject toDisk() {
        JSONObject json = super.toDisk();
        return sessionToken == null ? json : set(json, "sessionToken", sessionToken);
    }

    /** Blocking sign-up (package-private: the app's own com.parse.coroutines.user.signUp extension stays visible). */
    void signUp() throws ParseException {
        Parse.State state = Parse.state();
        if (getObjectId() != null) throw new ParseException(ParseException.OTHER_CAUSE, "This user has already signed up.");
        String pw = getPassword();
        saveWith(changes -> state.server.signUp(changes, pw));
        setPassword(null);
        state.setCurrentUser(this);
    }

    public final Task<Void> signUpInBackground() {
        return Task.callInBackground(() -> {
            signUp();
            return null;
        });
    }

    public final void signUpInBackground(SignUpCallback callback) {
        Parse.deliver(signUpInBackground(), (v, e) -> callback.done(e));
    }

    public static ParseUser logIn(String username, String password) throws ParseException {
        Parse.State state = Parse.state();
        ParseUser user = (ParseUser) decode(state.server.logIn(username, password));
        state.setCurrentUser(user);
        return user;
    }

    public static void logInInBackground(String username, String password, LogInCallback callback) {
        Parse.deliver(Task.callInBackground(() -> logIn(username, password)), callback::done);
    }

    /** Forgets the current user on this device and ends its session on the server. */
    public static void logOut() {
        Parse.State state = Parse.state();
        ParseUser user = state.currentUser();
        state.setCurrentUser(null);
        if (user != null && user.getSessionToken() != null) state.server.logOut(user.getSessionToken());
    }

    public static Task<Void> logOutInBackground() {
        return Task.callInBackground(() -> {
            logOut();
            return null;
        });
    }

    public static void logOutInBackground(LogOutCallback callback) {
        Parse.deliver(logOutInBackground(), (v, e) -> callback.done(e));
    }

    public static void requestPasswordReset(String email) throws ParseException {
        Parse.state().server.requestPasswordReset(email);
    }

    public static void requestPasswordResetInBackground(String email, RequestPasswordResetCallback callback) {
        Parse.deliver(Task.callInBackground(() -> {
            requestPasswordReset(email);
            return null;
        }), (v, e) -> callback.done(e));
    }
}
