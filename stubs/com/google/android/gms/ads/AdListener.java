/* Stand-in for the ad service's listener (ads are not rebuilt). */
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * The ad was closed.
     */
    public void onAdClosed() {
    }
}
