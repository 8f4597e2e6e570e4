package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads the browser's settings.
 */
public class SettingsStore {
    SharedPreferences preferences;

    public SettingsStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The handedness setting: when on, the tabs drawer opens only from the menu. */
    public boolean isRightHanded() {
        // Off when the setting was never stored.
        return preferences.getBoolean("right_handed", false);
    }
}
