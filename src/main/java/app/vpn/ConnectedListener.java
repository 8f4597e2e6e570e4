/*
 * Reacts to an SDK VPN state report: when the state is CONNECTED it queues a CredentialsTask whose
 * result goes to CredentialsCallback. Other states are ignored, and a failure is only printed.
 */
package app.vpn;

import com.anchorfree.hydrasdk.CredentialsTask;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.VPNState;

public class ConnectedListener implements Callback {

    public final VpnController owner;

    public ConnectedListener(VpnController owner) {
        this.owner = owner;
    }


    @Override
    public void success(Object data) {

        VPNState state = (VPNState) data;

        if (state == VPNState.CONNECTED) {
            // CredentialsCallback reaches the controller through this listener's owner field to
            // store the server country.
            Callback callback = new CredentialsCallback(this);
            HydraSdk.checkInitialized();
            HydraSdk.taskRunner.execute(new CredentialsTask(callback));
        }

    }

    @Override
    public void failure(HydraException exception) {
        exception.printStackTrace();
    }
}
