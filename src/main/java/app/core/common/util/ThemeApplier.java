package app.core.common.util;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.selverix.amazingcreate.R;

/**
 * Applies the dark theme setting to an activity before its views are made.
 */
public class ThemeApplier {
    /** Whether the last applied theme was the dark one. */
    public static boolean dark;
    Activity activity;

    public ThemeApplier(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must run before the views are inflated, since setTheme does not restyle views that already
     * exist.
     */
    public void apply() {
        dark = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("dark_theme", false);
        // When the setting is off, the activity keeps its own theme.
        if (dark) {
            activity.setTheme(R.style.AppTheme_Dark);
        }
    }
}
