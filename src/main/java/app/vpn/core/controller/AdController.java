package app.vpn.core.controller;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.country.CountryCatalog;
import app.country.CountryItem;
import app.model.ConnectionState;
import app.state.ConnectionStateHolder;
import app.vpn.VpnController;

import com.selverix.amazingcreate.R;
import com.selverix.amazingcreate.homeManager.home_controller;

import java.util.List;

/**
 * Single shared controller of the server list and of the share action's ad load (loading).
 */
public class AdController {

    public static final AdController instance = new AdController();

    /**
     * This is volatile because AdLoadThread sets it back to false on its own thread.
     */
    public volatile boolean loading = false;

    public static AdController getInstance() {
        return instance;
    }

    /** After the delay in milliseconds, shows the server list on the home screen. */
    public void showServerListAfter(long delay) {
        // Uses the main looper because the dialog needs the UI thread. The home screen is read
        // when the delay ends, not at the call.
        new Handler(Looper.getMainLooper()).postDelayed(() -> showServerList(HomeControllerHolder.instance.controller), delay);
    }

    /**
     * Lists the countries of CountryCatalog. The one picked becomes the VPN's country; while
     * connected, the session restarts on it.
     */
    public void showServerList(home_controller controller) {
        // The dialog's which indexes this same list, so the list must not change while the dialog
        // is open.
        List<CountryItem> countries = CountryCatalog.instance.countries;
        String[] names = new String[countries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = countries.get(i).name;
        }
        new AlertDialog.Builder(controller).setTitle(R.string.select_server).setItems(names, (dialog, which) -> {
            // An unconnected screen only keeps this country for its next connect.
            VpnController.instance.country = countries.get(which).country.getCountry();
            if (controller.connectionUi.state == ConnectionState.connected) {
                // Only a connected session is asked to restart on the new country.
                ConnectionStateHolder.state = ConnectionState.restarting;
            }
        }).show();
    }
}
