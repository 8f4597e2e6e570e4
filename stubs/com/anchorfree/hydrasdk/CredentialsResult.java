/* Stand-in for the VPN SDK (not rebuilt): the answer of the credentials task. */
package c.a.d;

import com.anchorfree.hydrasdk.api.response.Credentials;

/**
 * Holds the current session's credentials, or null when no session runs.
 */
public class z0 {

    public final Credentials d;

    public z0(Credentials d) {
        this.d = d;
    }
}
