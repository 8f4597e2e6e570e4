/* Stand-in for the crash reporter's core (not rebuilt): keeps user data in memory. */
package com.crashlytics.android.core;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

/**
 * Core of the crash reporter: disabled turns it off; userId, userName and userEmail are the user's
 * fields; userData keeps what was last stored.
 */
public class CrashlyticsCore {

    private static final int MAX_LENGTH = 1024;

    public boolean disabled;
    public String userId;
    public String userName;
    public String userEmail;
    public final UserData userData = new UserData();

    /** Whether user data may be taken now: only once the reporter is started. */
    public static boolean ensureFabricWithCalled(String message) {
        boolean started = Crashlytics.getInstance() != null;
        if (!started) {
            Log.w("CrashReporter", "Start the crash reporter " + message);
        }
        return started;
    }

    /** The value as kept: trimmed and at most 1024 characters; null stays null. */
    public static String sanitizeAttribute(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() > MAX_LENGTH ? trimmed.substring(0, MAX_LENGTH) : trimmed;
    }

    /** The user data last set. */
    public static class UserData {

        public volatile String id;
        public volatile String name;
        public volatile String email;

        public void store(String id, String name, String email) {
            this.id = id;
            this.name = name;
            this.email = email;
        }
    }
}
