/* Stand-in for the VPN SDK (not rebuilt): the app's client identity. */
package com.anchorfree.hydrasdk.api;

/**
 * Carrier id and backend host of the app.
 */
public class ClientInfo {

    private final String carrierId;
    private final String host;

    private ClientInfo(b_2 builder) {
        this.carrierId = builder.a;
        this.host = builder.c;
    }

    public static b_2 newBuilder() {
        return new b_2();
    }

    /** Builder; the app sets a (carrier id) and c (host) and calls a(). */
    public static class b_2 {

        public String a;
        public String c;

        public ClientInfo a() {
            return new ClientInfo(this);
        }
    }
}
