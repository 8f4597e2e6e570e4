/* Stand-in for the VPN SDK's backend (not rebuilt): login and country list, in memory. */
package com.anchorfree.hydrasdk.api;

import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.callbacks.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * The remote service as one SDK instance sees it. The country list is shared by all instances and
 * holds what a run or a test put in with {@link #setCountries}; the login belongs to this instance.
 */
public class Backend {

    private static volatile List<Country> countries = List.of();

    private volatile User user;

    /** Replaces the countries the backend serves (an empty list clears them). */
    public static void setCountries(List<Country> list) {
        countries = List.copyOf(list);
    }

    /** The countries the backend serves now. */
    public static List<Country> getCountries() {
        return countries;
    }

    /** Logs in with the given method and answers the User. */
    public void login(AuthMethod auth, Callback callback) {
        User loggedIn = new User(auth.name);
        user = loggedIn;
        callback.success(loggedIn);
    }

    /** Answers the country list (a List of Country); the transport does not change it. */
    public void countries(ConnectionType transport, Callback callback) {
        callback.success(new ArrayList<>(countries));
    }

    /** Whether login() has logged this instance in. */
    public boolean isLoggedIn() {
        return user != null;
    }
}
