/*
 * Short-lived thread started after a successful restart. If the shared state is unconnected at
 * that moment, it stops the tunnel through the controller it reaches via ReconnectCallback.
 */
package app.vpn;

import app.model.ConnectionState;
import app.state.ConnectionStateHolder;

public class RestartCheckThread extends Thread {

    public final ReconnectCallback owner;

    public RestartCheckThread(ReconnectCallback owner) {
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
