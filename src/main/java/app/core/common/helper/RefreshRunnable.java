/*
 * When run, hides the swipe-to-refresh spinner of the gallery it was given, so it can be posted to
 * run later.
 */
package app.core.common.helper;

import com.selverix.amazingcreate.activity.StatusGalery;

/**
 * Stops the gallery's refresh indicator.
 */
public class RefreshRunnable implements Runnable {

    public final StatusGalery activity;

    public RefreshRunnable(StatusGalery activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
