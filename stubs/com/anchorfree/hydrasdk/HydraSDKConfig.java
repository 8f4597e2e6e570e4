/* Stand-in for the VPN SDK (not rebuilt): the SDK's config. */
package com.anchorfree.hydrasdk;

/**
 * The three switches set on the builder.
 */
public class HydraSDKConfig {

    private final boolean d;
    private final boolean f;
    private final boolean g;

    public HydraSDKConfig(Builder builder) {
        this.d = builder.d;
        this.f = builder.f;
        this.g = builder.g;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder of the config: three switches the app sets. */
    public static class Builder {

        public boolean d;
        public boolean f;
        public boolean g;
    }
}
