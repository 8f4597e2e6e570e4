/* Stand-in for the VPN SDK (not rebuilt): the login method passed to the backend. */
package com.anchorfree.hydrasdk.api;

/**
 * How the app logs in, e.g. "anonymous".
 */
public class AuthMethod {

    final String name;

    public AuthMethod(String name) {
        this.name = name;
    }
}
