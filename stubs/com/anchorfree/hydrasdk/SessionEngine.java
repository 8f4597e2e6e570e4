/* Stand-in for the VPN SDK's session engine (not rebuilt): tunnel state and session in memory. */
package c.a.d;

import android.os.Bundle;

import c.a.d.f1.Backend;
import c.a.d.g1.a_2;
import c.a.d.g1.b_2;
import c.a.d.q1.f2;
import c.a.d.q1.g2;

import com.anchorfree.hydrasdk.SessionConfig;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.api.data.ServerCredentials;
import com.anchorfree.hydrasdk.api.response.Credentials;
import com.anchorfree.hydrasdk.api.response.CredentialsServer;
import com.anchorfree.hydrasdk.exceptions.HydraException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Opens, restarts and stops the session. A session needs a login and a country the backend serves
 * (an empty country takes the backend's first one, or none when it has none). Every open and every
 * stop of a running session is reported to all listeners. Callbacks run on the calling thread,
 * outside the lock.
 */
public class v {

    public final TaskRunner f = new TaskRunner();

    private final Backend backend;
    private final List<a_2> listeners = new CopyOnWriteArrayList<>();
    private f2 state = f2.IDLE;
    private Credentials credentials;

    public v(Backend backend) {
        this.backend = backend;
    }

    /** Connects with the config and answers ServerCredentials. */
    public void a(SessionConfig config, g2 params, a_2 callback) {
        Credentials session;
        try {
            session = open(config, false);
        } catch (HydraException e) {
            callback.b(e);
            return;
        }
        callback.a(new ServerCredentials(session.getCountry()));
    }

    /** Replaces the running session with one for the new config and answers a Bundle. */
    public void restart(SessionConfig config, a_2 callback) {
        try {
            open(config, true);
        } catch (HydraException e) {
            callback.b(e);
            return;
        }
        callback.a(new Bundle());
    }

    /** Ends the session; the tunnel becomes IDLE. */
    public void stop(b_2 callback) {
        boolean wasRunning;
        synchronized (this) {
            wasRunning = state != f2.IDLE;
            state = f2.IDLE;
            credentials = null;
        }
        if (wasRunning) {
            report(f2.IDLE);
        }
        callback.D();
    }

    public synchronized f2 getState() {
        return state;
    }

    /** The running session's credentials, or null. */
    public synchronized Credentials getCredentials() {
        return credentials;
    }

    public void addListener(a_2 listener) {
        listeners.add(listener);
    }

    private Credentials open(SessionConfig config, boolean mustRun) throws HydraException {
        Credentials session;
        synchronized (this) {
            if (mustRun && state != f2.CONNECTED) {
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
            state = f2.CONNECTED;
        }
        report(f2.CONNECTED);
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

    private void report(f2 newState) {
        for (a_2 listener : listeners) {
            listener.a(newState);
        }
    }
}
