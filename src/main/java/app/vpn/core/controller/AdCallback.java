package app.vpn.core.controller;

import com.google.android.gms.ads.AdListener;
import com.selverix.amazingcreate.homeManager.home_controller;

/**
 * Listener of the flag's interstitial: when the ad closes, the server list opens.
 */
public class AdCallback extends AdListener {

    public final home_controller controller;

    public AdCallback(home_controller controller) {
        this.controller = controller;
    }

    @Override
    public void onAdClosed() {
        // The list opens on close, whether or not the ad was watched.
        AdController.instance.showServerList(controller);
    }
}
