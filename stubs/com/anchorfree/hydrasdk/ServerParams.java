/* Stand-in for the VPN SDK (not rebuilt): the server parameters of a connect. */
package com.anchorfree.hydrasdk;

/**
 * Server parameters; the stand-in has none to set.
 */
public class ServerParams {

    private ServerParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builds the parameters. */
    public static class Builder {

        public ServerParams build() {
            return new ServerParams();
        }
    }
}
