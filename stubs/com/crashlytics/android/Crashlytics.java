/* Stand-in for the crash reporter (not rebuilt): the kit the app starts. */
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;

/**
 * The crash reporter kit and its core.
 */
public class Crashlytics {

    public final CrashlyticsCore core = new CrashlyticsCore();

    /** Throws IllegalStateException unless a Crashlytics was started with Fabric.with. */
    public static void checkInitialized() {
        if (getInstance() == null) {
            throw new IllegalStateException("Crash reporter not started: call Fabric.with first");
        }
    }

    /** The started Crashlytics, or null. */
    public static Crashlytics getInstance() {
        return Fabric.kit(Crashlytics.class);
    }
}
