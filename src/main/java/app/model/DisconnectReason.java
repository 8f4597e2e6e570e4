package app.model;

/**
 * Why the tunnel is taken down after an SDK error.
 */
public enum DisconnectReason {
    /**
     * This is the only value, so there is no other reason to tell apart.
     */
    disconnect_fallback
}
