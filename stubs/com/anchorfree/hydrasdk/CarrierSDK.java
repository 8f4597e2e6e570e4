/* Stand-in for the VPN SDK (not rebuilt): one initialised SDK instance. */
package com.anchorfree.hydrasdk;

import c.a.d.f1.Backend;
import c.a.d.u;
import c.a.d.v;

/**
 * Holds the session engine (c.a) and the backend access (j.a), which share one login.
 */
public class CarrierSDK {

    public final EngineHolder c;
    public final u j;

    public CarrierSDK() {
        Backend backend = new Backend();
        this.j = new u(backend);
        this.c = new EngineHolder(new v(backend));
    }

    /** Holds the session engine. */
    public static class EngineHolder {

        public final v a;

        EngineHolder(v a) {
            this.a = a;
        }
    }
}
