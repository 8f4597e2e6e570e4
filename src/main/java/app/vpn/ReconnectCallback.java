/*
 * Receives the result of the RestartTask dispatched for a restarting state. On success it resets
 * the state to no_status unless a stop is pending (unconnected), then RestartCheckThread stops the
 * tunnel if it finds unconnected. On failure the attempt is reset through handleDisconnect.
 */
package app.vpn;

import android.os.Bundle;

import app.model.ConnectionState;
import app.model.DisconnectReason;
import app.state.ConnectionStateHolder;

import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.exceptions.HydraException;

public class ReconnectCallback implements Callback {

    public final ConnectThread.ConnectTaskOwner owner;

    public ReconnectCallback(ConnectThread.ConnectTaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public void success(Object data) {

        Bundle result = (Bundle) data;

        // A stop asked for during the restart keeps its state so RestartCheckThread sees it.
        if (ConnectionStateHolder.state != ConnectionState.unconnected) {
            ConnectionStateHolder.state = ConnectionState.no_status;
        }

        Thread restartCheckTask = new RestartCheckThread(this);
        restartCheckTask.start();

    }

    @Override
    public void failure(HydraException exception) {
        // Walks from the poll callback to its thread's controller so handleDisconnect can clear
        // its connecting flag.
        final ConnectThread connectThread = this.owner.connectThread;
        final VpnController controller = connectThread.owner;
        DisconnectReason reason = DisconnectReason.disconnect_fallback;
        VpnController.handleDisconnect(controller, reason);
    }
}
