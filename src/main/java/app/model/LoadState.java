package app.model;

/**
 * Whether the country list has been loaded.
 */
public enum LoadState {
    /**
     * This is the starting value of ConnectionStateHolder.loadState.
     */
    not_loaded,
    loaded
}
