/* Stand-in for the ad service's start (ads are not rebuilt). */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Starts the ad service with the app id; the stand-in has nothing to start.
     */
    public static void initialize(Context context, String appId) {
    }
}
