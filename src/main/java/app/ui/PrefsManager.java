/*
 * Shared holder for a SharedPreferences and its Editor, both null until assigned.
 */
package app.ui;

import android.content.SharedPreferences;

public class PrefsManager {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public static final PrefsManager instance = new PrefsManager();
}
