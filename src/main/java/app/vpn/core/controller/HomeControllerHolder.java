package app.vpn.core.controller;

import com.selverix.amazingcreate.homeManager.home_controller;

/**
 * Single shared slot for the home screen that was created last.
 */
public class HomeControllerHolder {

    public static final HomeControllerHolder instance = new HomeControllerHolder();

    /**
     * Null until a home screen is stored; each later one replaces it.
     */
    public home_controller controller;
}
