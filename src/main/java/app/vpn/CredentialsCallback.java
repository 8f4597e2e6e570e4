/*
 * Finds the country of the current VPN credentials, stores it on the controller and tells the home
 * screen when one is found. The credentials' own country wins; if it is empty, the first server's
 * country is used, and any null becomes the empty string. The empty string means no country: it is
 * still written to controller.country, which buildSessionConfig then leaves out of the session
 * config, and no message is sent.
 */
package app.vpn;

import android.os.Message;
import android.text.TextUtils;

import app.vpn.core.controller.ControllerState;
import app.vpn.core.controller.HomeControllerHolder;

import com.anchorfree.hydrasdk.CredentialsResult;
import com.anchorfree.hydrasdk.api.response.Credentials;
import com.anchorfree.hydrasdk.api.response.CredentialsServer;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.exceptions.HydraException;

import com.selverix.amazingcreate.homeManager.home_controller;

public class CredentialsCallback implements Callback {

    public final ConnectedListener parent;

    public CredentialsCallback(ConnectedListener parent) {
        this.parent = parent;
    }

    @Override
    public void success(Object data) {

        CredentialsResult result = (CredentialsResult) data;

        String country = "";
        VpnController controller = this.parent.owner;
        Credentials credentials = result.credentials;

        if (credentials != null) {

            // For example, an empty country with one server in US gives US, while an empty or null
            // server list keeps the empty string.
            if (TextUtils.isEmpty(credentials.getCountry())) {

                if (credentials.getServers() != null && credentials.getServers().size() > 0) {

                    country = credentials.getServers().get(0).getCountry();
                    if (country == null) {
                        country = "";
                    }

                }

            } else {

                country = credentials.getCountry();
                if (country == null) {
                    country = "";
                }

            }

        }

        controller.country = country;

        home_controller homeController = HomeControllerHolder.instance.controller;
        String newCountry = controller.country;
        ControllerState connectionUi = homeController.connectionUi;

        // hand the country to the home screen through its handler
        if (!newCountry.equals("")) {
            // The country is set on connectionUi before message 3 is sent, so the handler finds it
            // already in place.
            connectionUi.country = newCountry;
            Message message = new Message();
            message.what = 3;
            connectionUi.handler.sendMessage(message);
        }
    }

    @Override
    public void failure(HydraException exception) {
        exception.printStackTrace();
    }

}
