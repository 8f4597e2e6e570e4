/* Stand-in for the VPN SDK (not rebuilt): the task that restarts the running session. */
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.callbacks.Callback;

/**
 * Restarts the engine's running session with a new config; answers a Bundle.
 */
public class RestartTask implements Runnable {

    private final SessionEngine engine;
    private final SessionConfig config;
    private final Callback callback;

    public RestartTask(SessionEngine engine, SessionConfig config, Callback callback) {
        this.engine = engine;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void run() {
        engine.restart(config, callback);
    }
}
