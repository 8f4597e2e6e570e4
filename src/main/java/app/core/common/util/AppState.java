package app.core.common.util;

/**
 * Which settings page is open: set while a nested page shows, cleared when the root page is back.
 */
public class AppState {
    /**
     * These are static, so they outlive the fragments but not the process.
     */
    public static boolean fragmentOpen;
    public static boolean settingsOpen;
}
