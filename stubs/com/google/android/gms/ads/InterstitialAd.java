/* Stand-in for the ad service's full-screen ad (ads are not rebuilt): a load makes it loaded, and showing it closes it at once. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Loaded at once here; a real ad finishes loading later.
        loaded = true;
    }

    /**
     * Whether an ad is loaded.
     */
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows the ad, which the stand-in closes at once.
     */
    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
