/* Stand-in for the VPN SDK (not rebuilt): the tunnel states. */
package com.anchorfree.hydrasdk.vpnservice;

/**
 * State of the tunnel.
 */
public enum VPNState {
    IDLE,
    CONNECTED
}
