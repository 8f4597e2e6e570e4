/* Stand-in for the VPN SDK (not rebuilt): its entry point; all state in memory. */
package com.anchorfree.hydrasdk;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import c.a.d.TaskRunner;
import c.a.d.g1.a_2;
import c.a.d.g1.b_2;
import c.a.d.m0;

import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;

/**
 * Static entry point. i(...) makes a fresh SDK instance in j (no login, tunnel IDLE, no
 * listeners); the other calls act on that instance.
 */
public class HydraSdk {

    /** Log level. */
    public static int h;
    /** Log settings; null while none exist. */
    public static m0 u;
    /** Observer of the config provider. */
    public static i k;
    /** The initialised SDK; null before i(...). */
    public static volatile CarrierSDK j;
    /** Runs SDK tasks. */
    public static final TaskRunner p = new TaskRunner();

    /** Initialises the SDK. */
    public static void i(Context context, ClientInfo clientInfo, NotificationConfig notificationConfig,
            HydraSDKConfig config) {
        j = new CarrierSDK();
    }

    /** Throws when the SDK is not initialised. */
    public static void e() {
        if (j == null) {
            throw new IllegalStateException("SDK not initialised");
        }
    }

    /** Whether the SDK is logged in. */
    public static boolean k() {
        CarrierSDK sdk = j;
        return sdk != null && sdk.j.a.isLoggedIn();
    }

    /** Answers the tunnel state (an f2). */
    public static void h(a_2 callback) {
        CarrierSDK sdk = j;
        if (sdk == null) {
            callback.b(new HydraException("SDK not initialised"));
            return;
        }
        callback.a(sdk.c.a.getState());
    }

    /** Registers a listener that hears every state change (an f2). */
    public static void c(a_2 listener) {
        e();
        j.c.a.addListener(listener);
    }

    /** Stops the tunnel. */
    public static void m(String reason, b_2 callback) {
        CarrierSDK sdk = j;
        if (sdk == null) {
            callback.a(new HydraException("SDK not initialised"));
            return;
        }
        sdk.c.a.stop(callback);
    }

    /** Observer of the config provider's Uri. */
    public static class i extends ContentObserver {

        public i(Handler handler) {
            super(handler);
        }
    }
}
