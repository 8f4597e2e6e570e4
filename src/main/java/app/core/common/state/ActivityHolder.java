package app.core.common.state;

import android.app.Activity;

/**
 * Single shared slot for the about screen that is showing.
 */
public class ActivityHolder {

    public static final ActivityHolder instance = new ActivityHolder();

    /**
     * Null until set; it holds one activity at a time, the last one set.
     */
    public Activity activity;
}
