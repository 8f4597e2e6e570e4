/* Stand-in for the VPN SDK (not rebuilt): the config of the tunnel's notification. */
package com.anchorfree.hydrasdk.vpnservice.connectivity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Title and channel of the notification; Parcelable so the config store can keep it.
 */
public class NotificationConfig implements Parcelable {

    public static final Creator<NotificationConfig> CREATOR = new Creator<NotificationConfig>() {
        @Override
        public NotificationConfig createFromParcel(Parcel in) {
            return new NotificationConfig(in.readString(), in.readString());
        }

        @Override
        public NotificationConfig[] newArray(int size) {
            return new NotificationConfig[size];
        }
    };

    private final String title;
    private final String channelId;

    private NotificationConfig(String title, String channelId) {
        this.title = title;
        this.channelId = channelId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(channelId);
    }

    /** Builds the config. */
    public static class Builder {

        private String title;
        private String channelId;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(title, channelId);
        }
    }
}
