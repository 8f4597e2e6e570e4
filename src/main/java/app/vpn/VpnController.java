package app.vpn;

import app.model.ConnectionState;
import app.model.DisconnectReason;
import app.state.ConnectionStateHolder;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.SessionConfig;
import com.anchorfree.hydrasdk.callbacks.CompletableCallback;
import com.anchorfree.hydrasdk.dns.DnsRule;
import com.anchorfree.hydrasdk.exceptions.HydraException;

import java.util.LinkedList;
import java.util.List;

/**
 * Single shared controller; connecting and country are read and written from SDK callbacks and the
 * poll thread without locking.
 */
public class VpnController {

    public static final VpnController instance = new VpnController();

    public boolean connecting = false;
    /**
     * Empty means no country; any other value is passed to the session as its country.
     */
    public String country = "";

    /**
     * Builds the SessionConfig object that describes how the VPN tunnel will be configured
     *
     * @return session configuration object
     */
    public static SessionConfig buildSessionConfig(VpnController owner) {

        // Must match the reason used by start and stop.
        String reason = "m_ui";
        // create list of domains that should be exempted from VPN tunneling
        List<String> bypassDomains = new LinkedList<>();
        bypassDomains.add("*facebook.com");
        bypassDomains.add("*wtfismyip.com");

        SessionConfig.Builder builder = new SessionConfig.Builder();

        builder.reason = reason;

        DnsRule dnsRule = DnsRule.Builder.bypass().fromDomains(bypassDomains);
        builder.dnsRules.add(dnsRule);
        // An empty country leaves the builder's default so the SDK picks the location.
        if (!owner.country.equals("")) {
            builder.country = owner.country;
        }

        return builder.build();
    }

    /**
     * Marks a connection attempt and issues the SDK stop call with the "m_ui" reason
     */
    public void start() {

        // Set before the call so the poll loop does not issue a second attempt.
        connecting = true;

        // no_status makes the poll loop keep waiting until something sets a real state.
        ConnectionStateHolder.state = ConnectionState.no_status;

        String reason = "m_ui";
        // Either outcome ends the attempt, as in stop(); state changes come from the poll loop.
        CompletableCallback callback = new CompletableCallback() {
            @Override
            public void error(HydraException exception) {
                connecting = false;
            }

            @Override
            public void complete() {
                connecting = false;
            }
        };
        HydraSdk.stopVPN(reason, callback);
    }

    /**
     * Issues the SDK stop call with the "m_ui" reason and updates the stored state when it completes
     */
    public void stop() {

        String reason = "m_ui";
        CompletableCallback stopCallback = new CompletableCallback() {

            @Override
            public void error(HydraException exception) {
                // On failure the state goes back to no_status so the poll loop idles.
                connecting = false;
                ConnectionStateHolder.state = ConnectionState.no_status;
            }

            @Override
            public void complete() {
                connecting = false;

                // A restart keeps its state so the next poll reconnects with a new session.
                if (ConnectionStateHolder.state == ConnectionState.restarting) {

                    ConnectionStateHolder.state = ConnectionState.restarting;
                    connecting = false;

                } else {

                    ConnectionState state = ConnectionStateHolder.state;
                    // Reconnecting becomes connected, which the poll loop then starts again; all
                    // else becomes no_status.
                    ConnectionStateHolder.state = state == ConnectionState.reconnecting ? ConnectionState.connected : ConnectionState.no_status;

                }

            }
        };

        HydraSdk.stopVPN(reason, stopCallback);

    }

    /**
     * Handles VPN Tunnel disconnection on error
     *
     * @param controller - controller whose state is reset
     * @param reason - disconnection reason
     */
    public static void handleDisconnect(VpnController controller, DisconnectReason reason) {
        // Only the fallback reason resets anything; other reasons are ignored.
        if (DisconnectReason.disconnect_fallback == reason) {

            // Overwritten at once, so only no_status remains.
            ConnectionStateHolder.state = ConnectionState.unconnected;
            ConnectionStateHolder.state = ConnectionState.no_status;

            controller.connecting = false;
        }
    }

}
