/* Stand-in for the VPN SDK (not rebuilt): the task that reads the current credentials. */
package c.a.d;

import c.a.d.g1.a_2;

import com.anchorfree.hydrasdk.CarrierSDK;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.exceptions.HydraException;

/**
 * Answers a z0 holding the current session's credentials.
 */
public class r0 implements Runnable {

    private final a_2 callback;

    public r0(a_2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        CarrierSDK sdk = HydraSdk.j;
        if (sdk == null) {
            callback.b(new HydraException("SDK not initialised"));
            return;
        }
        callback.a(new z0(sdk.c.a.getCredentials()));
    }
}
