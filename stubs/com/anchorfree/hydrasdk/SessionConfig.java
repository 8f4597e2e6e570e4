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

    private SessionConfig(b_2 builder) {
        this.reason = builder.c_4;
        this.dnsRules = List.copyOf(builder.b);
        this.country = builder.d;
    }

    /** Builder; the app sets its fields and calls a(). */
    public static class b_2 {

        /** Reason (transport) id. */
        public String c_4 = "";
        /** DNS rules. */
        public List<DnsRule> b = new ArrayList<>();
        /** Country code; empty lets the backend pick. */
        public String d = "";

        public SessionConfig a() {
            return new SessionConfig(this);
        }
    }
}
