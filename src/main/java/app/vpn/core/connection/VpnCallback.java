package app.vpn.core.connection;

import android.os.Message;

import app.vpn.ConnectedListener;
import app.vpn.VpnController;
import app.vpn.core.controller.HomeControllerHolder;

import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.VPNState;

/**
 * The tunnel listener: each state goes to ConnectedListener and to the home screen (message 1
 * connected, 2 disconnected). CONNECTED ends the connection attempt, so the poll loop sees later
 * requests.
 */
public class VpnCallback implements Callback {

    public final VpnController owner;

    public VpnCallback(VpnController owner) {
        this.owner = owner;
    }

    @Override
    public void success(Object data) {
        // The SDK hands a VPNState here; any other type fails the cast.
        VPNState state = (VPNState) data;
        Message message = new Message();
        if (state == VPNState.CONNECTED) {
            // Only CONNECTED ends the attempt; other states leave connecting as it is.
            owner.connecting = false;
            message.what = 1;
        } else {
            // Every state other than CONNECTED, including connecting ones, shows as disconnected.
            message.what = 2;
        }
        // This needs a home screen in the holder, or it throws NullPointerException. The handler
        // applies the message on the main thread.
        HomeControllerHolder.instance.controller.connectionUi.handler.sendMessage(message);
        new ConnectedListener(owner).success(state);
    }

    @Override
    public void failure(HydraException exception) {
        // Failures are only logged; the screen keeps its state.
        exception.printStackTrace();
    }
}
