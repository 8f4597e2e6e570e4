/* Stand-in for the ad service's banner size (ads are not rebuilt). */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    public final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /**
     * The adaptive banner size for a width in dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Keeps only the width; a real adaptive size also works out a height.
        return new AdSize(width);
    }
}
