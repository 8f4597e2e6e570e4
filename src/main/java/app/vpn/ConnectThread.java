package app.vpn;

import app.model.ConnectionState;
import app.model.DisconnectReason;
import app.state.ConnectionStateHolder;

import c.a.d.f1.e_2;
import c.a.d.g1.a_2;
import c.a.d.q1.g2;
import c.a.d.v;
import c.a.d.y;

import com.anchorfree.hydrasdk.CarrierSDK;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.SessionConfig;
import com.anchorfree.hydrasdk.exceptions.HydraException;

/**
 * Background loop that waits for a state change, asks the SDK whether the tunnel is up and hands
 * the answer to ConnectTaskOwner.
 */
public class ConnectThread extends Thread {

    public final VpnController owner;

    public ConnectThread(VpnController owner) {
        super();
        this.owner = owner;
    }

    // receives whether the tunnel is up and then connects, restarts or stops it according to the stored state
    public class ConnectTaskOwner implements a_2 {

        public final ConnectThread connectThread = ConnectThread.this;

        @Override
        public void a(Object data) {

            // Unboxed by the if; DelegatingCallback always passes a non-null Boolean.
            final Boolean connected = (Boolean) data;

            ConnectionState state_unconnected = ConnectionState.unconnected;
            ConnectionState state_restarting = ConnectionState.restarting;
            ConnectionState state_connected = ConnectionState.connected;

            if (connected) {

                // While restarting, a new session is started on the existing tunnel before the
                // state checks below.
                if (ConnectionStateHolder.state == state_restarting) {
                    final SessionConfig config = VpnController.buildSessionConfig(owner);
                    final a_2 callback = new ReconnectCallback(this);
                    HydraSdk.e();
                    final v sdk = ((CarrierSDK) HydraSdk.j).c.a;
                    final y connectTask = new y(sdk, config, callback);
                    sdk.f.d(connectTask);
                }
                ConnectionState state = ConnectionStateHolder.state;
                // Connected while already up needs no work, so the request is just cleared.
                if (state == state_connected) {
                    ConnectionStateHolder.state = ConnectionState.no_status;
                    return;
                } else {
                    // Only unconnected falls through to stop the tunnel at the end.
                    if (state != state_unconnected) {
                        return;
                    }
                }
            } else {
                ConnectionState state = ConnectionStateHolder.state;
                if (state != state_connected) {
                    if (state != state_restarting) {
                        if (state != ConnectionState.reconnecting) {
                            // Stops only when the SDK also reports a login; other states are left
                            // as they are.
                            if (ConnectionStateHolder.state == state_unconnected && HydraSdk.k()) {
                                ConnectThread.this.owner.stop();
                            }
                            return;
                        }
                    }
                }

                // Set before the SDK calls so the poll loop skips checks while this attempt runs.
                ConnectThread.this.owner.connecting = true;


                // Without a login, logs in anonymously first; UserCallback then sets connected so
                // the next poll connects.
                if (!HydraSdk.k()) {

                    VpnController owner = ConnectThread.this.owner;
                    String userName = "anonymous";
                    final e_2 userCredentials = new e_2(userName);
                    final a_2 callback = new UserCallback(owner);
                    HydraSdk.e();
                    ((CarrierSDK) HydraSdk.j).j.a.b(userCredentials, callback);
                    return;
                }

                final SessionConfig config = VpnController.buildSessionConfig(owner);
                final a_2 callback = new ConnectCallback(this);
                final Class<HydraSdk> transportClass = HydraSdk.class;

                // Lock on the HydraSdk class; nesting it again is harmless because Java locks are
                // reentrant.
                synchronized(transportClass) {
                    g2 serverParams = g2.a().a();
                    synchronized(transportClass) {
                        HydraSdk.e();
                        v connection = ((CarrierSDK)HydraSdk.j).c.a;
                        connection.a(config, serverParams, callback);
                    }

                    return;
                }

            }

            // Reached only when up and unconnected.
            owner.stop();

        }

        @Override
        public void b(HydraException exception) {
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
                    // One-second sleep bounds how often the SDK is queried.
                    Thread.sleep(1000);
                    state = ConnectionStateHolder.state;
                } while(state == ConnectionState.no_status);

                // An attempt in progress is left alone unless the state asks for the tunnel to go
                // down.
                if (this.owner.connecting) {
                    state = ConnectionStateHolder.state;
                    if (state != ConnectionState.unconnected) {
                        continue;
                    }
                }

            } catch (InterruptedException e) {
                // An interrupt does not end the loop; it goes straight on to the SDK query with
                // the last read state.
                e.printStackTrace();
            }


            VpnController owner = this.owner;
            a_2 innerCallback = new ConnectTaskOwner();

            a_2 delegating = new DelegatingCallback(owner, innerCallback);
            HydraSdk.h(delegating);

        }

    }
}
