/* Stand-in for the VPN SDK (not rebuilt): the SDK's config. */
package com.anchorfree.hydrasdk;

import c.a.d.n0;

/**
 * The three switches set on the builder.
 */
public class HydraSDKConfig {

    private final boolean d;
    private final boolean f;
    private final boolean g;

    public HydraSDKConfig(n0 builder) {
        this.d = builder.d;
        this.f = builder.f;
        this.g = builder.g;
    }

    public static n0 newBuilder() {
        return new n0();
    }
}
