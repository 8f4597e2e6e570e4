/* Stand-in for the VPN SDK (not rebuilt): the SDK's access to its backend. */
package c.a.d;

import c.a.d.f1.Backend;

/**
 * Holds the backend this SDK instance talks to.
 */
public class u {

    public final Backend a;

    public u(Backend a) {
        this.a = a;
    }
}
