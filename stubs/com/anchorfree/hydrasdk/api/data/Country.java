/* Stand-in for the VPN SDK (not rebuilt): a country the backend serves. */
package com.anchorfree.hydrasdk.api.data;

/**
 * A country code and how many servers the backend has there.
 */
public class Country {

    private final String country;
    private final int servers;

    public Country(String country, int servers) {
        this.country = country;
        this.servers = servers;
    }

    public String getCountry() {
        return country;
    }

    public int getServers() {
        return servers;
    }
}
