/* Stand-in for the VPN SDK (not rebuilt): the callback that answers a value or a failure. */
package com.anchorfree.hydrasdk.callbacks;

import com.anchorfree.hydrasdk.exceptions.HydraException;

/**
 * Callback the app implements for SDK calls that answer a value.
 */
public interface Callback {

    /** Called with the answer on success. */
    void success(Object data);

    /** Called on failure. */
    void failure(HydraException exception);
}
