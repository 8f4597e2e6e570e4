/* Stand-in for the VPN SDK (not rebuilt): a DNS rule of a session config. */
package com.anchorfree.hydrasdk.dns;

import java.util.List;

/**
 * Domains whose traffic bypasses the tunnel.
 */
public class DnsRule {

    private final List<String> domains;

    private DnsRule(List<String> domains) {
        this.domains = domains;
    }

    /** Builds a rule. */
    public static class Builder {

        public static Builder bypass() {
            return new Builder();
        }

        public DnsRule fromDomains(List<String> domains) {
            return new DnsRule(List.copyOf(domains));
        }
    }
}
