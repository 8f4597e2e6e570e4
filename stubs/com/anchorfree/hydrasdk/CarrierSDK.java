/* Stand-in for the VPN SDK (not rebuilt): one initialised SDK instance. */
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.api.ApiClient;
import com.anchorfree.hydrasdk.api.Backend;

/**
 * Holds the session engine (vpn.engine) and the backend access (api.backend), which share one
 * login.
 */
public class CarrierSDK {

    public final EngineHolder vpn;
    public final ApiClient api;

    public CarrierSDK() {
        Backend backend = new Backend();
        this.api = new ApiClient(backend);
        this.vpn = new EngineHolder(new SessionEngine(backend));
    }

    /** Holds the session engine. */
    public static class EngineHolder {

        public final SessionEngine engine;

        EngineHolder(SessionEngine engine) {
            this.engine = engine;
        }
    }
}
