/*
 * Robolectric tests that drive the home_controller activity through first launch, connecting,
 * stopping, picking a server, the drawer menu and the about screen's banner switch. The tests
 * share static holders and the SDK's static fields within one JVM, so freshProcess resets them
 * before each test. The main looper stays paused, so the tests run it by hand: await runs it while
 * polling a condition, and fixed idleFor calls cover delayed posts. The helpers read screen state
 * back through view text, the SDK's engine state and Robolectric's queues of started activities,
 * services and dialogs.
 */
package com.selverix.amazingcreate.homeManager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.country.CountryCatalog;
import app.model.ConnectionState;
import app.model.LoadState;
import app.state.ConnectionStateHolder;
import app.ui.AdViewHolder;
import app.ui.PendingValueHolder;
import app.vpn.ConnectThread;
import app.vpn.VpnController;
import app.vpn.core.controller.AdController;

import com.anchorfree.hydrasdk.HydraSDKConfigProviderRemote;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.Backend;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.VPNState;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.selverix.amazingcreate.R;
import com.selverix.amazingcreate.aboutManager.about_controller;
import com.selverix.amazingcreate.activity.MainActivity;
import com.selverix.amazingcreate.helperManager.OnClearFromRecentService;
import com.selverix.amazingcreate.speedmeter.activity.HomeActivity;
import com.selverix.amazingcreate.speedmeter.activity.SpeedTestActivity;
import com.selverix.amazingcreate.speedmeter.activity.SpeedTestResult;
import com.selverix.amazingcreate.speedmeter.service.DataService;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Robolectric runner supplies Android framework behaviour on the JVM, which lets activities
 * and services be built and driven directly without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeControllerTest {

    /** What a new process has: no poll thread, no SDK, the shared holders as first loaded. */
    @Before
    @SuppressWarnings("deprecation")
    public void freshProcess() throws InterruptedException {
        // A ConnectThread left over from an earlier test would keep running and change the shared
        // holders. Each one is stopped and then joined for at most 5 seconds. Thread.stop is
        // deprecated, which is why the method suppresses that warning.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof ConnectThread) {
                thread.stop();
                thread.join(5000);
            }
        }
        // The backend lists de before fr, so the catalog and the server dialog put France at index
        // 1; pick and the first test both rely on that.
        Backend.setCountries(List.of(new Country("de", 2), new Country("fr", 1)));
        // With sdk null, isLoggedIn returns false and getVpnState reports a failure until init
        // builds a fresh instance with no login, an IDLE tunnel and no listeners.
        HydraSdk.sdk = null;
        HydraSdk.configObserver = null;
        // Each holder is set back to its first-loaded value so that a connect or an ad state left
        // by an earlier test can't leak into this one.
        ConnectionStateHolder.state = ConnectionState.no_status;
        ConnectionStateHolder.loadState = LoadState.not_loaded;
        VpnController.instance.connecting = false;
        VpnController.instance.country = "";
        CountryCatalog.instance.countries.clear();
        AdController.instance.loading = false;
        PendingValueHolder.instance.value = null;
        AdViewHolder.instance.adView = null;
        AdViewHolder.instance.disablerTapCount = 0;
    }

    /**
     * setup() takes the activity through create, start and resume, so the returned activity is
     * visible.
     */
    private static home_controller start() {
        return Robolectric.buildActivity(home_controller.class).setup().get();
    }

    /**
     * The preference is committed synchronously before the activity is created, so onCreate
     * already sees it. Tests that use this expect no automatic connect: connectLogsIn checks that
     * no login has happened yet.
     */
    private static home_controller startLater() {
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit().putBoolean("app_initialized", true).commit();
        return start();
    }

    /**
     * Each round runs the queued main-looper messages and then sleeps 50 ms, for at most 200
     * rounds (about 10 seconds). If the condition first holds after three rounds, the loop exits
     * with i = 3. The final assert fails the test when the condition never held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String text(home_controller home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Both the button label and the location text must match exactly.
     */
    private static boolean shows(home_controller home, String label, String country) {
        return text(home, R.id.connect_base).equals(label) && text(home, R.id.location_info).equals(country);
    }

    /**
     * Reads the engine's state directly, so it needs an initialised SDK; with sdk null it throws a
     * NullPointerException.
     */
    private static VPNState tunnel() {
        return HydraSdk.sdk.vpn.engine.getState();
    }

    @Test
    public void firstLaunchSetsUpAndConnectsOnce() throws Exception {
        // the task is removed before the SDK is up: the failed stop ends the attempt
        Robolectric.buildService(OnClearFromRecentService.class).create().get().onTaskRemoved(null);
        assertFalse(VpnController.instance.connecting);
        home_controller home = start();
        // On the first launch the activity creates a notification channel named "vpn" and stores a
        // generated unique id, which becomes the crash reporter's user id.
        assertNotNull(home.getSystemService(NotificationManager.class).getNotificationChannel("vpn"));
        String id = home.getSharedPreferences("PREF_UNIQUE_ID", 0).getString("PREF_UNIQUE_ID", null);
        assertNotNull(id);
        assertEquals(id, Crashlytics.getInstance().core.userData.id);
        assertNotNull(HydraSDKConfigProviderRemote.load(home));
        assertEquals(LoadState.loaded, ConnectionStateHolder.loadState);
        assertEquals("France", CountryCatalog.instance.countries.get(1).name);
        assertSame(AdViewHolder.instance.adView, ((ViewGroup) home.findViewById(R.id.ad_view_container)).getChildAt(0));
        // getNextStartedService takes services off a queue in start order, so
        // OnClearFromRecentService must be started before DataService.
        assertEquals(OnClearFromRecentService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        assertEquals(DataService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        await(() -> shows(home, "Connected", "Germany"));
        assertEquals(VPNState.CONNECTED, tunnel());

        // Once the SDK is up, removing the task stops the tunnel and the service stops itself.
        OnClearFromRecentService service = Robolectric.buildService(OnClearFromRecentService.class).create().get();
        service.onTaskRemoved(null);
        assertEquals(VPNState.IDLE, tunnel());
        assertTrue(shadowOf(service).isStoppedBySelf());

        // Clearing the value first shows that the second launch writes the saved id back rather
        // than making a new one.
        PendingValueHolder.instance.value = null;
        home_controller again = start();
        assertEquals(id, PendingValueHolder.instance.value);
        // A later launch doesn't connect on its own: the label reads Connect and the state stays
        // no_status.
        assertEquals("Connect", text(again, R.id.connect_base));
        assertEquals(ConnectionState.no_status, ConnectionStateHolder.state);
    }

    @Test
    public void connectLogsInAndShowsTheChosenCountry() throws Exception {
        home_controller home = startLater();
        assertFalse(HydraSdk.isLoggedIn());
        // The country is set before the tap, so the connect uses fr instead of the default.
        VpnController.instance.country = "fr";
        home.findViewById(R.id.connect_base).performClick();
        // connect_base1 shows Connecting straight after the click, before the background connect
        // has finished.
        assertEquals("Connecting", text(home, R.id.connect_base1));
        await(() -> shows(home, "Connected", "France"));
        assertTrue(HydraSdk.isLoggedIn());
    }

    @Test
    public void tapStopsTheTunnelAndTerminatingDuringAConnectEndsItDown() throws Exception {
        home_controller home = start();
        await(() -> shows(home, "Connected", "Germany"));
        home.findViewById(R.id.connect_base).performClick();
        assertEquals("Connect", text(home, R.id.connect_base));
        assertEquals(VPNState.IDLE, tunnel());
        // Runs the UI messages posted by the stop so that they can't interleave with the second
        // connect.
        shadowOf(getMainLooper()).idle();

        CountDownLatch connecting = new CountDownLatch(1);
        CountDownLatch tapped = new CountDownLatch(1);
        // The listener blocks inside the first CONNECTED notification until the test has tapped,
        // which freezes the connect partway through. The getCount check limits the block to that
        // one notification, and the wait is capped at 10 seconds.
        HydraSdk.addVpnListener(new Callback() {
            @Override
            public void success(Object state) {
                if (state == VPNState.CONNECTED && connecting.getCount() > 0) {
                    connecting.countDown();
                    try {
                        tapped.await(10, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }

            @Override
            public void failure(HydraException exception) {
            }
        });
        home.findViewById(R.id.connect_base).performClick();
        assertTrue(connecting.await(10, TimeUnit.SECONDS));
        // A tap while the connect is frozen shows Terminating. Releasing the latch then has to end
        // with an IDLE tunnel and the Connect label.
        home.findViewById(R.id.connect_base).performClick();
        assertEquals("Terminating", text(home, R.id.connect_base));
        tapped.countDown();
        await(() -> tunnel() == VPNState.IDLE && text(home, R.id.connect_base).equals("Connect"));
    }

    /**
     * Takes the latest dialog, checks that it is showing with France at index 1, and clicks the
     * row, passing which as both the position and the id.
     */
    private static void pick(int which) {
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        ListView items = list.getListView();
        assertEquals("France", items.getAdapter().getItem(1));
        items.performItemClick(null, which, which);
    }

    @Test
    public void serverListRestartsTheSessionOnceOnThePickedCountry() throws Exception {
        home_controller home = start();
        await(() -> shows(home, "Connected", "Germany"));
        // An array lets the anonymous listener change the count. Exactly one CONNECTED later means
        // the pick restarted the session once.
        int[] connects = {0};
        HydraSdk.addVpnListener(new Callback() {
            @Override
            public void success(Object state) {
                connects[0] += state == VPNState.CONNECTED ? 1 : 0;
            }

            @Override
            public void failure(HydraException exception) {
            }
        });
        home.findViewById(R.id.selectServer).performClick();
        // The list dialog appears after a delay; 400 ms of looper time is enough for it to show.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        pick(1);
        assertEquals("fr", VpnController.instance.country);
        await(() -> shows(home, "Connected", "France") && ConnectionStateHolder.state == ConnectionState.no_status);
        assertEquals(1, connects[0]);

        // A flag tap while the interstitial is loaded uses that ad up, and the list follows it. A
        // second flag tap with no ad loaded shows the list after only 50 ms.
        assertTrue(home.interstitialAd.isLoaded());
        home.flagButton.performClick();
        assertFalse(home.interstitialAd.isLoaded());
        pick(0);
        home.flagButton.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        pick(1);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.server, 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        pick(0);
        assertEquals("de", VpnController.instance.country);
    }

    /**
     * Opens the drawer without animation and runs the menu item. The close slides on draw frames,
     * so the looper is run for a second and computeScroll finishes the slide. Returns the next
     * started activity, or null if none was started.
     */
    private static Intent select(home_controller home, int item) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        menu.performIdentifierAction(item, 0);
        // the close slides on draw frames: run its end
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        return shadowOf(home).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void drawerItemsOpenTheirTargetsAndCloseTheDrawer() throws Exception {
        home_controller home = start();
        // The first launch asks for the battery-optimisation exemption. Taking that intent off the
        // queue here keeps it out of the later select results.
        assertEquals(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(home).getNextStartedActivity().getAction());
        Intent chooser = select(home, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Safe Browse with VPN | Ultimate Security | https://play.google.com/store/apps/details?id=com.selverix.amazingcreate", share.getStringExtra(Intent.EXTRA_TEXT));
        // A second share tap starts no activity.
        assertNull(select(home, R.id.nav_share));
        assertEquals("market://details?id=com.selverix.amazingcreate", select(home, R.id.nav_rate).getDataString());
        assertEquals("https://google.com/", select(home, R.id.ic_menu_privacy).getDataString());
        // Opening the month screen uses up the loaded interstitial.
        assertTrue(home.interstitialAd.isLoaded());
        assertEquals(HomeActivity.class.getName(), screen(select(home, R.id.month)));
        assertFalse(home.interstitialAd.isLoaded());
        assertEquals(SpeedTestActivity.class.getName(), screen(select(home, R.id.speedtest)));
        assertEquals(SpeedTestResult.class.getName(), screen(select(home, R.id.speedtestresult)));
        // Back moves the task to the background instead of finishing the activity. The browser
        // item, in contrast, finishes it.
        home.onBackPressed();
        assertTrue(shadowOf(home).isTaskMovedToBack());
        assertEquals(MainActivity.class.getName(), screen(select(home, R.id.browser)));
        assertTrue(home.isFinishing());

        await(() -> shows(home, "Connected", "Germany"));
        // Quit leaves the tunnel IDLE, and a new launch still connects on a tap.
        select(home, R.id.nav_quit);
        assertEquals(VPNState.IDLE, tunnel());
        // opened again after the quit, it still connects
        home_controller again = startLater();
        again.findViewById(R.id.connect_base).performClick();
        await(() -> shows(again, "Connected", "Germany"));
    }

    @Test
    public void aboutBackFinishesAndTheTenthTapDisablesTheBannerForTheNextStart() throws Exception {
        startLater();
        AdView banner = AdViewHolder.instance.adView;
        about_controller about = Robolectric.buildActivity(about_controller.class).setup().get();
        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());

        about = Robolectric.buildActivity(about_controller.class).setup().get();
        // The banner stays visible through the first nine taps. The tenth tap hides it and stores
        // ads_disabled as true.
        for (int i = 0; i < 10; i++) {
            assertEquals(View.VISIBLE, banner.getVisibility());
            about.findViewById(R.id.ads_disabler).performClick();
        }
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(about).getBoolean("ads_disabled", false));

        // Clearing the holder works like a new process, and the next start then puts no banner
        // into the container.
        AdViewHolder.instance.adView = null;
        AdViewHolder.instance.disablerTapCount = 0;
        home_controller next = start();
        assertEquals(0, ((ViewGroup) next.findViewById(R.id.ad_view_container)).getChildCount());
        about = Robolectric.buildActivity(about_controller.class).setup().get();
        // Once ads are disabled, further taps show only the "Ads Already Disabled" toast.
        for (int i = 0; i < 10; i++) {
            about.findViewById(R.id.ads_disabler).performClick();
        }
        assertEquals("Ads Already Disabled", ShadowToast.getTextOfLatestToast());
    }
}
