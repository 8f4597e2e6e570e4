package app.vpn.core.connection;

import android.os.Message;

import app.vpn.ConnectedListener;
import app.vpn.VpnController;
import app.vpn.core.controller.HomeControllerHolder;

import c.a.d.g1.a_2;
import c.a.d.q1.f2;

import com.anchorfree.hydrasdk.exceptions.HydraException;

/**
 * The tunnel listener: each state goes to ConnectedListener and to the home screen (message 1
 * connected, 2 disconnected). CONNECTED ends the connection attempt, so the poll loop sees later
 * requests.
 */
public class VpnCallback implements a_2 {

    public final VpnController owner;

    public VpnCallback(VpnController owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object data) {
        f2 state = (f2) data;
        Message message = new Message();
        if (state == f2.CONNECTED) {
            owner.connecting = false;
            message.what = 1;
        } else {
            message.what = 2;
        }
        HomeControllerHolder.instance.controller.connectionUi.handler.sendMessage(message);
        new ConnectedListener(owner).a(state);
    }

    @Override
    public void b(HydraException exception) {
        exception.printStackTrace();
    }
}
