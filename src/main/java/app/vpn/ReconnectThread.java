/*
 * Short-lived thread started after a successful session start. If the shared state is unconnected
 * at that moment, it stops the tunnel through the controller it reaches via ConnectCallback.
 */
package app.vpn;

import app.model.ConnectionState;
import app.state.ConnectionStateHolder;

public class ReconnectThread extends Thread {
    
    public final ConnectCallback owner;
    
    public ReconnectThread(ConnectCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {

        ConnectionState state = ConnectionStateHolder.state;

        if (state == ConnectionState.unconnected) {
            ConnectThread connectThread = this.owner.owner.connectThread;
            VpnController controller = connectThread.owner;
            controller.stop();
        }

    }
}
