/* Stand-in for the VPN SDK (not rebuilt): its entry point; all state in memory. */
package com.anchorfree.hydrasdk;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.callbacks.CompletableCallback;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;

/**
 * Static entry point. init(...) makes a fresh SDK instance in sdk (no login, tunnel IDLE, no
 * listeners); the other calls act on that instance.
 */
public class HydraSdk {

    /** Log level. */
    public static int logLevel;
    /** Log settings; null while none exist. */
    public static LogSettings logSettings;
    /** Observer of the config provider. */
    public static ConfigObserver configObserver;
    /** The initialised SDK; null before init(...). */
    public static volatile CarrierSDK sdk;
    /** Runs SDK tasks. */
    public static final TaskRunner taskRunner = new TaskRunner();

    /** Initialises the SDK. */
    public static void init(Context context, ClientInfo clientInfo, NotificationConfig notificationConfig,
            HydraSDKConfig config) {
        sdk = new CarrierSDK();
    }

    /** Throws when the SDK is not initialised. */
    public static void checkInitialized() {
        if (sdk == null) {
            throw new IllegalStateException("SDK not initialised");
        }
    }

    /** Whether the SDK is logged in. */
    public static boolean isLoggedIn() {
        CarrierSDK current = sdk;
        return current != null && current.api.backend.isLoggedIn();
    }

    /** Answers the tunnel state (a VPNState). */
    public static void getVpnState(Callback callback) {
        CarrierSDK current = sdk;
        if (current == null) {
            callback.failure(new HydraException("SDK not initialised"));
            return;
        }
        callback.success(current.vpn.engine.getState());
    }

    /** Registers a listener that hears every state change (a VPNState). */
    public static void addVpnListener(Callback listener) {
        checkInitialized();
        sdk.vpn.engine.addListener(listener);
    }

    /** Stops the tunnel. */
    public static void stopVPN(String reason, CompletableCallback callback) {
        CarrierSDK current = sdk;
        if (current == null) {
            callback.error(new HydraException("SDK not initialised"));
            return;
        }
        current.vpn.engine.stop(callback);
    }

    /** Observer of the config provider's Uri. */
    public static class ConfigObserver extends ContentObserver {

        public ConfigObserver(Handler handler) {
            super(handler);
        }
    }
}
