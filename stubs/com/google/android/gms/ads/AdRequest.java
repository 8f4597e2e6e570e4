/* Stand-in for the ad service's request (ads are not rebuilt). */
package com.google.android.gms.ads;

import c.j.b.a.f.a.re2;

public class AdRequest {

    public static class Builder {
        /**
         * Parameters of the request being built.
         */
        public final re2 a = new re2();

        public AdRequest b() {
            return new AdRequest();
        }
    }
}
