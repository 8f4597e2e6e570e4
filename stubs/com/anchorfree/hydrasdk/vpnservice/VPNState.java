/* Stand-in for the VPN SDK (not rebuilt): the tunnel states. */
package c.a.d.q1;

/**
 * State of the tunnel.
 */
public enum f2 {
    IDLE,
    CONNECTED
}
