/* Stand-in for the VPN SDK (not rebuilt): the task that reads the current credentials. */
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.exceptions.HydraException;

/**
 * Answers a CredentialsResult holding the current session's credentials.
 */
public class CredentialsTask implements Runnable {

    private final Callback callback;

    public CredentialsTask(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        CarrierSDK sdk = HydraSdk.sdk;
        if (sdk == null) {
            callback.failure(new HydraException("SDK not initialised"));
            return;
        }
        callback.success(new CredentialsResult(sdk.vpn.engine.getCredentials()));
    }
}
