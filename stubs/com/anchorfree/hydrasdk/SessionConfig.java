/* Stand-in for the VPN SDK (not rebuilt): how a session is opened. */
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.dns.DnsRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Config of a session: the reason id, DNS rules and the country (empty lets the backend pick).
 */
public class SessionConfig {

    private final String reason;
    private final List<DnsRule> dnsRules;
    public final String country;

    private SessionConfig(Builder builder) {
        this.reason = builder.reason;
        this.dnsRules = List.copyOf(builder.dnsRules);
        this.country = builder.country;
    }

    /** Builder; the app sets its fields and calls build(). */
    public static class Builder {

        /** Reason (transport) id. */
        public String reason = "";
        /** DNS rules. */
        public List<DnsRule> dnsRules = new ArrayList<>();
        /** Country code; empty lets the backend pick. */
        public String country = "";

        public SessionConfig build() {
            return new SessionConfig(this);
        }
    }
}
