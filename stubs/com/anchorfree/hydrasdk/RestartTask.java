/* Stand-in for the VPN SDK (not rebuilt): the task that restarts the running session. */
package c.a.d;

import c.a.d.g1.a_2;

import com.anchorfree.hydrasdk.SessionConfig;

/**
 * Restarts the engine's running session with a new config; answers a Bundle.
 */
public class y implements Runnable {

    private final v engine;
    private final SessionConfig config;
    private final a_2 callback;

    public y(v engine, SessionConfig config, a_2 callback) {
        this.engine = engine;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void run() {
        engine.restart(config, callback);
    }
}
