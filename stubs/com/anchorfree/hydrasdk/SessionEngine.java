/* Stand-in for the VPN SDK's session engine (not rebuilt): tunnel state and session in memory. */
package com.anchorfree.hydrasdk;

import android.os.Bundle;

import com.anchorfree.hydrasdk.api.Backend;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.api.data.ServerCredentials;
import com.anchorfree.hydrasdk.api.response.Credentials;
import com.anchorfree.hydrasdk.api.response.CredentialsServer;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.callbacks.CompletableCallback;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.VPNState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Opens, restarts and stops the session. A session needs a login and a country the backend serves
 * (an empty country takes the backend's first one, or none when it has none). Every open and every
 * stop of a running session is reported to all listeners. Callbacks run on the calling thread,
 * outside the lock.
 */
public class SessionEngine {

    public final TaskRunner taskRunner = new TaskRunner();

    private final Backend backend;
    private final List<Callback> listeners = new CopyOnWriteArrayList<>();
    private VPNState state = VPNState.IDLE;
    private Credentials credentials;

    public SessionEngine(Backend backend) {
        this.backend = backend;
    }

    /** Connects with the config and answers ServerCredentials. */
    public void start(SessionConfig config, ServerParams params, Callback callback) {
        Credentials session;
        try {
            session = open(config, false);
        } catch (HydraException e) {
            callback.failure(e);
            return;
        }
        callback.success(new ServerCredentials(session.getCountry()));
    }

    /** Replaces the running session with one for the new config and answers a Bundle. */
    public void restart(SessionConfig config, Callback callback) {
        try {
            open(config, true);
        } catch (HydraException e) {
            callback.failure(e);
            return;
        }
        callback.success(new Bundle());
    }

    /** Ends the session; the tunnel becomes IDLE. */
    public void stop(CompletableCallback callback) {
        boolean wasRunning;
        synchronized (this) {
            wasRunning = state != VPNState.IDLE;
            state = VPNState.IDLE;
            credentials = null;
        }
        if (wasRunning) {
            report(VPNState.IDLE);
        }
        callback.complete();
    }

    public synchronized VPNState getState() {
        return state;
    }

    /** The running session's credentials, or null. */
    public synchronized Credentials getCredentials() {
        return credentials;
    }

    public void addListener(Callback listener) {
        listeners.add(listener);
    }

    private Credentials open(SessionConfig config, boolean mustRun) throws HydraException {
        Credentials session;
        synchronized (this) {
            if (mustRun && state != VPNState.CONNECTED) {
                throw new HydraException("No running session to restart");
            }
            if (!backend.isLoggedIn()) {
                throw new HydraException("Not logged in");
            }
            Country country = pick(config.country);
            List<CredentialsServer> servers = new ArrayList<>();
            String code = "";
            if (country != null) {
                code = country.getCountry();
                for (int i = 0; i < country.getServers(); i++) {
                    servers.add(new CredentialsServer(code));
                }
            }
            session = new Credentials(code, servers);
            credentials = session;
            state = VPNState.CONNECTED;
        }
        report(VPNState.CONNECTED);
        return session;
    }

    /** The backend's country for the code; empty takes the first one (null when there is none). */
    private static Country pick(String code) throws HydraException {
        List<Country> countries = Backend.getCountries();
        if (code == null || code.isEmpty()) {
            return countries.isEmpty() ? null : countries.get(0);
        }
        for (Country country : countries) {
            if (code.equals(country.getCountry())) {
                return country;
            }
        }
        throw new HydraException("No servers in country " + code);
    }

    private void report(VPNState newState) {
        for (Callback listener : listeners) {
            listener.success(newState);
        }
    }
}
