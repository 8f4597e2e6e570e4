/* Stand-in for the VPN SDK (not rebuilt): reads back the config the app stored. */
package com.anchorfree.hydrasdk;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Parcel;
import android.util.Base64;
import android.util.Log;

import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;
import com.google.gson.Gson;

/**
 * Config kept in the ConfigStore under three keys: the client and the SDK config as JSON,
 * the notification config as Base64 of a Parcel.
 */
public class HydraSDKConfigProviderRemote {

    private static final String KEY_CLIENT = "sdk:config:extra:client";
    private static final String KEY_SDK = "sdk:config:extra:sdk";
    private static final String KEY_NOTIFICATION = "sdk:config:extra:notification";

    /** The Uri watchers of the config observe. */
    public static Uri configUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".sdk.config");
    }

    /** The stored config, or null when none is stored. */
    public static StoredConfig load(Context context) {
        ConfigStore store = ConfigStore.of(context);
        String client = store.get(KEY_CLIENT);
        String sdk = store.get(KEY_SDK);
        String notification = store.get(KEY_NOTIFICATION);
        if (client == null || sdk == null || notification == null) {
            return null;
        }
        byte[] bytes = Base64.decode(notification, Base64.DEFAULT);
        Parcel parcel = Parcel.obtain();
        NotificationConfig notificationConfig;
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            notificationConfig = readNotification(parcel);
        } finally {
            parcel.recycle();
        }
        Gson gson = new Gson();
        return new StoredConfig(gson.fromJson(client, ClientInfo.class), notificationConfig,
                gson.fromJson(sdk, HydraSDKConfig.class));
    }

    /** Stops the observer from watching, so it can be registered again. */
    public static void unregisterObserver(Context context, ContentObserver observer) {
        context.getContentResolver().unregisterContentObserver(observer);
    }

    @SuppressWarnings("deprecation")
    private static NotificationConfig readNotification(Parcel parcel) {
        return parcel.readParcelable(NotificationConfig.class.getClassLoader());
    }

    /** A stored config. */
    public static class StoredConfig {

        public final ClientInfo clientInfo;
        public final NotificationConfig notificationConfig;
        public final HydraSDKConfig sdkConfig;

        public StoredConfig(ClientInfo clientInfo, NotificationConfig notificationConfig, HydraSDKConfig sdkConfig) {
            this.clientInfo = clientInfo;
            this.notificationConfig = notificationConfig;
            this.sdkConfig = sdkConfig;
        }
    }

    /** Logger. */
    public static class Logger {

        public static void debug(String format, Object[] args) {
            Log.d("SdkConfigProvider", String.format(format, args));
        }
    }
}
