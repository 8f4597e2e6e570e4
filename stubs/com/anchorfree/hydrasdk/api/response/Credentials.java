/* Stand-in for the VPN SDK (not rebuilt): the current session's credentials. */
package com.anchorfree.hydrasdk.api.response;

import java.util.List;

/**
 * Country of the running session and its servers.
 */
public class Credentials {

    private final String country;
    private final List<CredentialsServer> servers;

    public Credentials(String country, List<CredentialsServer> servers) {
        this.country = country;
        this.servers = servers;
    }

    public String getCountry() {
        return country;
    }

    public List<CredentialsServer> getServers() {
        return servers;
    }
}
