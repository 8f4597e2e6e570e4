/*
 * Receives the result of the anonymous login that ConnectThread issues. Either outcome ends the
 * attempt by clearing connecting. Success also sets the state to connected unless a stop is
 * pending, so the next poll, now logged in, starts the session.
 */
package app.vpn;

import app.model.ConnectionState;
import app.state.ConnectionStateHolder;

import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.exceptions.HydraException;

public class UserCallback implements Callback {

    public final VpnController owner;

    public UserCallback(VpnController owner) {
        this.owner = owner;
    }

    @Override
    public void success(Object data) {
        User result = (User) data;
        this.owner.connecting = false;
        if (ConnectionStateHolder.state != ConnectionState.unconnected) {
            ConnectionStateHolder.state = ConnectionState.connected;
        }
    }

    @Override
    public void failure(HydraException exception) {
        this.owner.connecting = false;
    }

}
