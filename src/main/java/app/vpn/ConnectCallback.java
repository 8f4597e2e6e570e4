/*
 * Receives the result of the session start that ConnectTaskOwner issues when it finds the tunnel
 * down. On success it resets the shared state to no_status unless a stop is pending (unconnected),
 * then starts ReconnectThread, which stops the tunnel if the state is unconnected. On failure the
 * attempt is reset through VpnController.handleDisconnect.
 */
package app.vpn;

import app.model.ConnectionState;
import app.model.DisconnectReason;
import app.state.ConnectionStateHolder;

import com.anchorfree.hydrasdk.api.data.ServerCredentials;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.exceptions.HydraException;

public class ConnectCallback implements Callback {
    public final ConnectThread.ConnectTaskOwner owner;

    public ConnectCallback(ConnectThread.ConnectTaskOwner owner) {
        this.owner = owner;
    }


    @Override
    public void success(Object data) {

        ServerCredentials credentials = (ServerCredentials) data;

        // Leaves unconnected untouched so ReconnectThread can stop the tunnel; other states go
        // back to no_status.
        if (ConnectionStateHolder.state != ConnectionState.unconnected) {
            ConnectionStateHolder.state = ConnectionState.no_status;
        }

        Thread reconnectTask = new ReconnectThread(this);
        reconnectTask.start();
    }

    @Override
    public void failure(HydraException exception) {
        // Walks from the poll callback back to its thread and then its controller, so
        // handleDisconnect can clear that controller's connecting flag.
        final ConnectThread connectThread = this.owner.connectThread;
        final VpnController controller = connectThread.owner;
        DisconnectReason reason = DisconnectReason.disconnect_fallback;
        VpnController.handleDisconnect(controller, reason);
    }

}
