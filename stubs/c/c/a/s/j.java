/* Stand-in for the ad service's start (ads are not rebuilt). */
package c.c.a.s;

import android.content.Context;

public class j {

    /**
     * Starts the ad service with the app id; the stand-in has nothing to start.
     */
    public static void B(Context context, String appId) {
    }
}
