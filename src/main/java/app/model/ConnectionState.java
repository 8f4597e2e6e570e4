package app.model;

/**
 * Connection states: the home screen's own state and the request the poll thread acts on.
 */
public enum ConnectionState {
    /**
     * no_status is the starting value of the shared request.
     */
    no_status,
    unconnected,
    restarting,
    connected,
    reconnecting,
    connecting,
    stoping
}
