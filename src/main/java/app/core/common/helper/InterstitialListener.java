package app.core.common.helper;

import com.google.android.gms.ads.AdListener;
import com.selverix.amazingcreate.activity.ModActivity;

/**
 * Interstitial listener of the hub: once the ad is closed, a new one is loaded.
 */
public class InterstitialListener extends AdListener {

    public final ModActivity activity;

    public InterstitialListener(ModActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Reloads on close, since an interstitial that has been shown cannot be shown again.
        ModActivity.reloadAd(activity);
    }
}
