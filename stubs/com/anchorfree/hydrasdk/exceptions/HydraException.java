/* Stand-in for the VPN SDK (not rebuilt): the failure handed to callbacks. */
package com.anchorfree.hydrasdk.exceptions;

/**
 * Failure of an SDK call, passed to the failure side of a callback.
 */
public class HydraException extends Exception {

    private static final long serialVersionUID = 1L;

    public HydraException(String message) {
        super(message);
    }
}
