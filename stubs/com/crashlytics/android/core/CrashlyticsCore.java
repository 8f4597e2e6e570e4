/* Stand-in for the crash reporter's core (not rebuilt): keeps user data in memory. */
package com.crashlytics.android.core;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

/**
 * Core of the crash reporter: r disables it; n, p_2 and o are the user id, name and email; m keeps
 * the user data.
 */
public class CrashlyticsCore {

    private static final int MAX_LENGTH = 1024;

    public boolean r;
    public String n;
    public String p_2;
    public String o;
    public final UserData m = new UserData();

    /** Whether user data may be taken now: only once the reporter is started. */
    public static boolean C(String message) {
        boolean started = Crashlytics.B() != null;
        if (!started) {
            Log.w("CrashReporter", "Start the crash reporter " + message);
        }
        return started;
    }

    /** The value as kept: trimmed and at most 1024 characters; null stays null. */
    public static String G(String value) {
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

        public void b(String id, String name, String email) {
            this.id = id;
            this.name = name;
            this.email = email;
        }
    }
}
