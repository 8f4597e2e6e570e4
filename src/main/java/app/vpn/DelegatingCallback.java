package app.vpn;

import c.a.d.q1.f2;

import com.anchorfree.hydrasdk.exceptions.HydraException;

/**
 * Turns the SDK's tunnel state into a Boolean for ConnectTaskOwner; the controller argument is not
 * kept.
 */
public class DelegatingCallback implements c.a.d.g1.a_2 {

    public final c.a.d.g1.a_2 delegate;

    public DelegatingCallback(VpnController connectThread, c.a.d.g1.a_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(Object data) {

        f2 state = (f2) data;
        boolean isConnected = state == f2.CONNECTED;
        this.delegate.a(isConnected);

    }

    @Override
    public void b(HydraException exception) {
        // An error counts as not connected, so the inner handler still runs.
        this.delegate.a(Boolean.FALSE);
    }

}
