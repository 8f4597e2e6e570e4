/* Stand-in for the VPN SDK (not rebuilt): one server of the current session. */
package com.anchorfree.hydrasdk.api.response;

/**
 * A session server and its country.
 */
public class CredentialsServer {

    private final String country;

    public CredentialsServer(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }
}
