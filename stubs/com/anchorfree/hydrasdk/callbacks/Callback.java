/* Stand-in for the VPN SDK (not rebuilt): the callback that answers a value or a failure. */
package c.a.d.g1;

import com.anchorfree.hydrasdk.exceptions.HydraException;

/**
 * Callback the app implements for SDK calls that answer a value.
 */
public interface a_2 {

    /** Called with the answer on success. */
    void a(Object data);

    /** Called on failure. */
    void b(HydraException exception);
}
