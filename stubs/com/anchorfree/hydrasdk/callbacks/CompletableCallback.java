/* Stand-in for the VPN SDK (not rebuilt): the callback for calls that answer no value. */
package com.anchorfree.hydrasdk.callbacks;

import com.anchorfree.hydrasdk.exceptions.HydraException;

/**
 * Callback the app implements for SDK calls that only succeed or fail.
 */
public interface CompletableCallback {

    /** Called on success. */
    void complete();

    /** Called on failure. */
    void error(HydraException exception);
}
