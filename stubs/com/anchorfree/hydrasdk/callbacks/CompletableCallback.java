/* Stand-in for the VPN SDK (not rebuilt): the callback for calls that answer no value. */
package c.a.d.g1;

import com.anchorfree.hydrasdk.exceptions.HydraException;

/**
 * Callback the app implements for SDK calls that only succeed or fail.
 */
public interface b_2 {

    /** Called on success. */
    void D();

    /** Called on failure. */
    void a(HydraException exception);
}
