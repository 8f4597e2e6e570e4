/* Stand-in for the VPN SDK (not rebuilt): the app's client identity. */
package com.anchorfree.hydrasdk.api;

/**
 * Carrier id and backend host of the app.
 */
public class ClientInfo {

    private final String carrierId;
    private final String host;

    private ClientInfo(Builder builder) {
        this.carrierId = builder.carrierId;
        this.host = builder.baseUrl;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder; the app sets the carrier id and the backend host and calls build(). */
    public static class Builder {

        public String carrierId;
        public String baseUrl;

        public ClientInfo build() {
            return new ClientInfo(this);
        }
    }
}
