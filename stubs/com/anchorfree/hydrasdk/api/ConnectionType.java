/* Stand-in for the VPN SDK (not rebuilt): the tunnel transports. */
package c.a.d.f1.n;

/**
 * Transport the country list is asked for.
 */
public enum k {
    HYDRA_TCP
}
