package app.vpn;

import android.os.Bundle;

import app.model.ConnectionState;
import app.model.DisconnectReason;
import app.state.ConnectionStateHolder;

import c.a.d.g1.a_2;

import com.anchorfree.hydrasdk.exceptions.HydraException;

/**
 * Result handler for the connect issued while restarting; success spawns a check thread, failure
 * resets state.
 */
public class ReconnectCallback implements a_2 {

    public final ConnectThread.ConnectTaskOwner owner;

    public ReconnectCallback(ConnectThread.ConnectTaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object data) {

        Bundle result = (Bundle) data;

        // A stop asked for during the restart keeps its state so RestartCheckThread sees it.
        if (ConnectionStateHolder.state != ConnectionState.unconnected) {
            ConnectionStateHolder.state = ConnectionState.no_status;
        }

        // The check runs on its own thread rather than inside the SDK callback.
        Thread restartCheckTask = new RestartCheckThread(this);
        restartCheckTask.start();

    }

    @Override
    public void b(HydraException exception) {
        final ConnectThread connectTask = this.owner.connectThread;
        final VpnController connectThread = connectTask.owner;
        DisconnectReason reason = DisconnectReason.disconnect_fallback;
        // Fallback reason makes handleDisconnect clear the state and the connecting flag.
        VpnController.handleDisconnect(connectThread, reason);
    }
}
