/*
 * Polls the shared ConnectionState once a second on a background thread and, once a state is set,
 * asks the SDK whether the tunnel is up. DelegatingCallback reduces the answer to a Boolean for
 * ConnectTaskOwner, which restarts, starts, logs in or stops depending on the state. The results
 * go on to ReconnectCallback, UserCallback or ConnectCallback. The controller's connecting flag
 * holds off polling while an attempt is pending.
 */
package app.vpn;

import app.model.ConnectionState;
import app.model.DisconnectReason;
import app.state.ConnectionStateHolder;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.RestartTask;
import com.anchorfree.hydrasdk.ServerParams;
import com.anchorfree.hydrasdk.SessionConfig;
import com.anchorfree.hydrasdk.SessionEngine;
import com.anchorfree.hydrasdk.api.AuthMethod;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.exceptions.HydraException;

public class ConnectThread extends Thread {

    public final VpnController owner;

    public ConnectThread(VpnController owner) {
        super();
        this.owner = owner;
    }

    // receives whether the tunnel is up and then connects, restarts or stops it according to the stored state
    public class ConnectTaskOwner implements Callback {

        /**
         * Lets the callbacks made here reach this thread and, through it, its controller.
         */
        public final ConnectThread connectThread = ConnectThread.this;

        @Override
        public void success(Object data) {

            final Boolean connected = (Boolean) data;

            if (connected) {

                // A live tunnel marked restarting is restarted in place with a freshly built
                // config.
                if (ConnectionStateHolder.state == ConnectionState.restarting) {
                    final SessionConfig config = VpnController.buildSessionConfig(owner);
                    final Callback callback = new ReconnectCallback(this);
                    HydraSdk.checkInitialized();
                    final SessionEngine engine = HydraSdk.sdk.vpn.engine;
                    final RestartTask restartTask = new RestartTask(engine, config, callback);
                    engine.taskRunner.execute(restartTask);
                }
                // The state is read again after the restart: connected just clears to no_status,
                // unconnected falls through to the stop below, and other states are left as they
                // are.
                ConnectionState state = ConnectionStateHolder.state;
                if (state == ConnectionState.connected) {
                    ConnectionStateHolder.state = ConnectionState.no_status;
                    return;
                } else {
                    if (state != ConnectionState.unconnected) {
                        return;
                    }
                }
            } else {
                ConnectionState state = ConnectionStateHolder.state;
                // A down tunnel leads to an attempt only for connected, restarting or
                // reconnecting; with unconnected the tunnel is still stopped if a user is logged
                // in.
                if (state != ConnectionState.connected) {
                    if (state != ConnectionState.restarting) {
                        if (state != ConnectionState.reconnecting) {
                            if (ConnectionStateHolder.state == ConnectionState.unconnected && HydraSdk.isLoggedIn()) {
                                ConnectThread.this.owner.stop();
                            }
                            return;
                        }
                    }
                }

                // Set first so that run skips rechecks while the attempt is pending; UserCallback,
                // handleDisconnect and the stop callbacks clear it.
                ConnectThread.this.owner.connecting = true;


                // Without a session the attempt is only an anonymous login; once UserCallback sets
                // connected, a later poll starts the session.
                if (!HydraSdk.isLoggedIn()) {

                    VpnController owner = ConnectThread.this.owner;
                    String userName = "anonymous";
                    final AuthMethod authMethod = new AuthMethod(userName);
                    final Callback callback = new UserCallback(owner);
                    HydraSdk.checkInitialized();
                    HydraSdk.sdk.api.backend.login(authMethod, callback);
                    return;
                }

                final SessionConfig config = VpnController.buildSessionConfig(owner);
                final Callback callback = new ConnectCallback(this);
                // Both locks are the same monitor, so the inner one re-enters at once.
                synchronized(HydraSdk.class) {
                    ServerParams serverParams = ServerParams.newBuilder().build();
                    synchronized(HydraSdk.class) {
                        HydraSdk.checkInitialized();
                        SessionEngine connection = HydraSdk.sdk.vpn.engine;
                        connection.start(config, serverParams, callback);
                    }

                    return;
                }

            }

            // Reached only for a live tunnel whose state is unconnected.
            owner.stop();

        }

        @Override
        public void failure(HydraException exception) {
            DisconnectReason reason = DisconnectReason.disconnect_fallback;
            VpnController.handleDisconnect(owner, reason);
        }
    }

    @Override
    public void run() {

        ConnectionState state;

        // poll every second until a state is set; skip the check while a connection attempt is running,
        // unless the state says the tunnel is down
        while (true) {

            try {

                do {
                    Thread.sleep(1000);
                    state = ConnectionStateHolder.state;
                } while(state == ConnectionState.no_status);

                // While an attempt is pending, only unconnected gets through; any other state goes
                // back to sleep.
                if (this.owner.connecting) {
                    state = ConnectionStateHolder.state;
                    if (state != ConnectionState.unconnected) {
                        continue;
                    }
                }

            } catch (InterruptedException e) {
                // On interrupt the loop still queries the SDK this round.
                e.printStackTrace();
            }


            VpnController owner = this.owner;
            // Each poll gets a fresh callback pair.
            Callback innerCallback = new ConnectTaskOwner();

            Callback delegating = new DelegatingCallback(owner, innerCallback);
            HydraSdk.getVpnState(delegating);

        }

    }
}
