package app.vpn;

import c.a.d.g1.a_2;
import c.a.d.q1.f2;
import c.a.d.r0;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.exceptions.HydraException;

/**
 * When the SDK reports connected, asks for the current credentials to learn the server country.
 */
public class ConnectedListener implements a_2 {

    public final VpnController owner;

    public ConnectedListener(VpnController owner) {
        this.owner = owner;
    }


    @Override
    public void a(Object data) {

        f2 state = (f2) data;

        // Other states are ignored.
        if (state == f2.CONNECTED) {
            c.a.d.g1.a_2 callback = new CredentialsCallback(this);
            HydraSdk.e();
            HydraSdk.p.d(new r0(callback));
        }

    }

    @Override
    public void b(HydraException exception) {
        exception.printStackTrace();
    }
}
