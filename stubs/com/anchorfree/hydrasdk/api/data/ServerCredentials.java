/* Stand-in for the VPN SDK (not rebuilt): what a connect answers. */
package com.anchorfree.hydrasdk.api.data;

/**
 * The server side of a new session: the country it was opened on.
 */
public class ServerCredentials {

    private final String country;

    public ServerCredentials(String country) {
        this.country = country;
    }
}
