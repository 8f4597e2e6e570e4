/* Stand-in for the VPN SDK (not rebuilt): the answer of the credentials task. */
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.api.response.Credentials;

/**
 * Holds the current session's credentials, or null when no session runs.
 */
public class CredentialsResult {

    public final Credentials credentials;

    public CredentialsResult(Credentials credentials) {
        this.credentials = credentials;
    }
}
