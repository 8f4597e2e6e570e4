/*
 * Adapts an SDK VPN state callback for a Boolean delegate: the delegate gets true only for
 * CONNECTED and false otherwise. A failure is also reported as success(false), so the delegate's
 * failure is not called from here.
 */
package app.vpn;

import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.VPNState;

public class DelegatingCallback implements Callback {

    public final Callback delegate;

    public DelegatingCallback(VpnController controller, Callback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void success(Object data) {

        VPNState state = (VPNState) data;
        boolean isConnected = state == VPNState.CONNECTED;
        this.delegate.success(isConnected);

    }

    @Override
    public void failure(HydraException exception) {
        this.delegate.success(Boolean.FALSE);
    }

}
