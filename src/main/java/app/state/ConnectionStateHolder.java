package app.state;

import app.model.ConnectionState;
import app.model.LoadState;

/**
 * Shared connection request, read by the poll thread and written from the UI and SDK callbacks,
 * and whether the country list is loaded.
 */
public class ConnectionStateHolder {

    /**
     * These are volatile so the poll thread sees writes from other threads without locking.
     */
    public static volatile ConnectionState state = ConnectionState.no_status;
    public static volatile LoadState loadState = LoadState.not_loaded;
}
