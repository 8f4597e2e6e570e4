/* Stand-in for the VPN SDK (not rebuilt): the user a login answers. */
package com.anchorfree.hydrasdk.api.response;

/**
 * The logged-in user, named after the login method used.
 */
public class User {

    private final String authMethod;

    public User(String authMethod) {
        this.authMethod = authMethod;
    }
}
