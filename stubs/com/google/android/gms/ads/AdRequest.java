/* Stand-in for the ad service's request (ads are not rebuilt). */
package com.google.android.gms.ads;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {

    public static class Builder {
        /**
         * Test device ids of the request being built.
         */
        private final List<String> testDevices = new ArrayList<>();
        private Location location;

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public AdRequest build() {
            // Drops the test devices and location, which a real request carries.
            return new AdRequest();
        }
    }
}
