/* Stand-in for the VPN SDK (not rebuilt): the tunnel transports. */
package com.anchorfree.hydrasdk.api;

/**
 * Transport the country list is asked for.
 */
public enum ConnectionType {
    HYDRA_TCP
}
