/* Stand-in for the VPN SDK (not rebuilt): the SDK's access to its backend. */
package com.anchorfree.hydrasdk.api;

/**
 * Holds the backend this SDK instance talks to.
 */
public class ApiClient {

    public final Backend backend;

    public ApiClient(Backend backend) {
        this.backend = backend;
    }
}
