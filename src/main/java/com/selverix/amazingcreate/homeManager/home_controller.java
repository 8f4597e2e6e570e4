/*
 * Runs the main VPN screen. On creation it wires the connect buttons, server picker, navigation
 * drawer and an interstitial ad, and records a per-install id with Crashlytics. It then builds and
 * stores the Hydra SDK configuration, initializes the SDK, requests the country list, and starts a
 * connect thread and a VPN listener. The connect UI state lives in a ControllerState built in
 * onCreate, and toggleConnection steps it between connected, connecting, stoping and unconnected
 * while writing its own value into ConnectionStateHolder. toggleConnection and the drawer handler
 * read connectionUi, appContext and interstitialAd, which onCreate sets, so onCreate must run
 * first.
 */
package com.selverix.amazingcreate.homeManager;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.common.base.util.AdsInitializer;
import app.vpn.ConnectThread;
import app.vpn.CountryListCallback;
import app.vpn.core.connection.VpnCallback;
import app.vpn.VpnController;
import app.vpn.core.controller.AdCallback;
import app.vpn.core.controller.AdController;
import app.vpn.core.controller.AdLoadThread;
import app.vpn.core.controller.ControllerState;
import app.vpn.core.controller.HomeControllerHolder;
import app.ui.PendingValueHolder;
import app.ui.PrefsManager;
import app.model.ConnectionState;
import app.state.ConnectionStateHolder;

import com.anchorfree.hydrasdk.ConfigStore;
import com.anchorfree.hydrasdk.HydraSDKConfig;
import com.anchorfree.hydrasdk.HydraSDKConfigProviderRemote;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.LogSettings;
import com.anchorfree.hydrasdk.api.ApiClient;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.ConnectionType;
import com.anchorfree.hydrasdk.utils.ProcessUtils;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;
import com.selverix.amazingcreate.R;
import com.selverix.amazingcreate.activity.MainActivity;
import com.selverix.amazingcreate.helperManager.OnClearFromRecentService;
import com.selverix.amazingcreate.speedmeter.activity.HomeActivity;
import com.selverix.amazingcreate.speedmeter.activity.SpeedTestActivity;
import com.selverix.amazingcreate.speedmeter.activity.SpeedTestResult;
import com.selverix.amazingcreate.speedmeter.service.DataService;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import io.fabric.sdk.android.Fabric;

import java.util.UUID;

public class home_controller extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static so code outside this instance can reach the button; onCreate assigns it and replaces
     * it each time an instance is created.
     */
    public static Button connectButton;
    public static Button connectButtonOrange;
    public Button connectAnimatorButton;
    public ImageView loadingView;
    public TextView selectServerView;
    /**
     * Set to this activity in onCreate; toggleConnection loads drawables through it, so it is null
     * until the first onCreate.
     */
    public static Context appContext;
    /**
     * One interstitial shared by the drawer items and the flag button; each caller replaces its
     * listener before showing, so only the listener set last reacts when the ad closes.
     */
    public InterstitialAd interstitialAd;
    public ImageButton flagButton;
    public TextView locationInfoView;
    /**
     * Wraps the connect views and the current ConnectionState; toggleConnection reads and updates
     * its state field.
     */
    public ControllerState connectionUi;

    /**
     * Advances the button state by one step per call: connected resets the views, stops the VPN
     * controller and goes to stoping; connecting shows Terminating and goes to stoping; stoping
     * and unconnected show Connecting and go to connecting. ConnectionStateHolder.state gets its
     * own value in each branch, which is not always ui.state, e.g. from unconnected, ui.state
     * becomes connecting while the holder becomes connected.
     */
    public void toggleConnection() {
        ControllerState ui = connectionUi;
        if (ui.state == ConnectionState.connected) {
            ui.resetViews();
            VpnController.instance.stop();
        }
        else if (ui.state == ConnectionState.connecting) {
            ui.connectText.setText("Terminating");
            ui.connectTextOrange.setText("Terminating");
            home_controller.connectButtonOrange.setBackground(appContext.getDrawable(R.drawable.btn_shape_orange));
            // Text size is 6.5 percent of AdsInitializer.screenWidth() in pixels; a width of 1080
            // gives 70.2 px.
            ui.connectText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdsInitializer.screenWidth() * 0.065f);
            ui.animatorView.animate().alpha(1.0f);
            ConnectionStateHolder.state = ConnectionState.unconnected;
        }
        else {
            if (ui.state == ConnectionState.stoping) {
                ui.connectText.setText("Connecting");
                ui.connectTextOrange.setText("Connecting");
                home_controller.connectButtonOrange.setBackground(appContext.getDrawable(R.drawable.btn_shape_orange));
                ui.connectText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdsInitializer.screenWidth() * 0.065f);
                ui.animatorView.animate().alpha(1.0f);
                // Coming from stoping, the holder records reconnecting; this is the only
                // difference from the unconnected branch below.
                ConnectionStateHolder.state = ConnectionState.reconnecting;
            }
            else if (ui.state == ConnectionState.unconnected) {
                ui.connectText.setText("Connecting");
                ui.connectTextOrange.setText("Connecting");
                home_controller.connectButtonOrange.setBackground(appContext.getDrawable(R.drawable.btn_shape_orange));
                ui.connectText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdsInitializer.screenWidth() * 0.065f);
                ui.animatorView.animate().alpha(1.0f);
                ConnectionStateHolder.state = ConnectionState.connected;
            }
            else {
                // Any other ConnectionState leaves both the UI and the holder untouched.
                return;
            }
            // Reached from both the stoping and unconnected branches, which then return before the
            // assignment below.
            ui.state = ConnectionState.connecting;
            return;
        }
        // Only the connected and connecting branches get here, because every path of the else
        // branch returns.
        ui.state = ConnectionState.stoping;
    }

    /**
     * Dispatches drawer items by id; every branch falls through to closing the drawer and
     * returning true, so the item is always reported as handled, even an id that no branch
     * matches.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.server) {
            AdController.instance.showServerListAfter(400L);
        } else if (id == R.id.nav_share) {
            AdController adController = AdController.instance;
            // The share sheet opens only while the ad controller is not loading; the flag is set
            // right after AdLoadThread starts, so a repeat tap in that state only closes the
            // drawer.
            if (!adController.loading) {
                new AdLoadThread(adController).start();
                adController.loading = true;
                // Builds the chooser from the activity held in HomeControllerHolder, which
                // onCreate points at the newest instance.
                ShareCompat.IntentBuilder shareBuilder = new ShareCompat.IntentBuilder(HomeControllerHolder.instance.controller);
                shareBuilder.setType("text/plain");
                String subject = "Hi! Check out this Awesome App";
                shareBuilder.setChooserTitle(subject);
                shareBuilder.setSubject(subject);
                // The store link is built from the package name at run time, so it follows the
                // installed app id.
                String text = "Safe Browse with VPN | Ultimate Security | https://play.google.com/store/apps/details?id=" + HomeControllerHolder.instance.controller.getPackageName();
                shareBuilder.setText(text);
                shareBuilder.startChooser();


            }

        } else if (id == R.id.nav_rate) {

            // Opens the store entry through the market scheme with appContext's package name.
            HomeControllerHolder.instance.controller.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appContext.getPackageName())));
        } else if (id == R.id.ic_menu_privacy) {
            HomeControllerHolder.instance.controller.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://google.com/")));
        }
        else if(id==R.id.month){

            // The listener is set before checking isLoaded, so with an ad the screen opens once
            // the ad closes; without one the else branch opens it at once.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(home_controller.this, HomeActivity.class));
                }
            });
            if (this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
            }
            else {
                Intent in=new Intent(this, HomeActivity.class);
                startActivity(in);
            }

        }else if(id==R.id.speedtest){
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(home_controller.this, SpeedTestActivity.class));
                }
            });

            if (this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
            }
            else {
                Intent in=new Intent(this, SpeedTestActivity.class);
                startActivity(in);
            }

        }else if(id==R.id.speedtestresult){
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(home_controller.this, SpeedTestResult.class));
                }
            });
            if (this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
            }
            else {
                Intent in=new Intent(this, SpeedTestResult.class);
                startActivity(in);
            }

        }else if(id==R.id.browser){
            // The browser item also finishes this activity, both when the ad closes and on the
            // direct path, unlike the other screen items.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(home_controller.this, MainActivity.class));
                    finish();
                }
            });
            if (this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
            }
            else {
                Intent in=new Intent(this, MainActivity.class);
                startActivity(in);
                finish();
            }
        }
        else if (id == R.id.nav_quit) {
            // Quitting calls start on the VPN controller, then finishes the held activity and
            // moves its task to the back.
            VpnController.instance.start();
            HomeControllerHolder.instance.controller.finish();
            HomeControllerHolder.instance.controller.moveTaskToBack(true);
        }

        // Runs after every branch, including those that have already started another activity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }

    /**
     * Order matters here: appContext and the holder are set before anything reads them, the views
     * exist before ControllerState wraps them, the notification channel exists before the SDK
     * config names it, and the SDK is initialized before the country request, connect thread and
     * VPN listener use it.
     */
    @Override
    @SuppressLint({"SourceLockedOrientationActivity", "BatteryLife"})
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.home_view);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Both references are replaced on every creation, so they point at the newest instance.
        home_controller.appContext = this;
        HomeControllerHolder.instance.controller = this;
        Fabric.with(this, new Crashlytics());
        PendingValueHolder idHolder = PendingValueHolder.instance;
        Context context = HomeControllerHolder.instance.controller;
        // Loads a per-install id once per process: from memory first, then from the PREF_UNIQUE_ID
        // preferences, else a random UUID saved with apply so later launches reuse it.
        if (idHolder.value == null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE);
            idHolder.value = sharedPreferences.getString("PREF_UNIQUE_ID", null);
            if (idHolder.value == null) {
                idHolder.value = UUID.randomUUID().toString();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("PREF_UNIQUE_ID", idHolder.value);
                edit.apply();
            }
        }
        String userId = idHolder.value;
        // The same id becomes both the Crashlytics user id and user name, each step only when
        // Crashlytics is enabled and Fabric.with has run; each store call passes the other two
        // fields as currently held, so earlier values are kept.
        Crashlytics.checkInitialized();
        CrashlyticsCore coreForId = Crashlytics.getInstance().core;
        if (!coreForId.disabled && CrashlyticsCore.ensureFabricWithCalled("prior to setting user data.")) {
            String sanitizedId = coreForId.userId = CrashlyticsCore.sanitizeAttribute(userId);
            coreForId.userData.store(sanitizedId, coreForId.userName, coreForId.userEmail);
        }
        Crashlytics.checkInitialized();
        CrashlyticsCore coreForEmail = Crashlytics.getInstance().core;
        if (!coreForEmail.disabled && CrashlyticsCore.ensureFabricWithCalled("prior to setting user data.")) {
            // The email attribute is a fixed string, the same for every install.
            String sanitizedEmail = coreForEmail.userEmail = CrashlyticsCore.sanitizeAttribute("user@fabric.io");
            coreForEmail.userData.store(coreForEmail.userId, coreForEmail.userName, sanitizedEmail);
        }
        String userName = idHolder.value;
        Crashlytics.checkInitialized();
        CrashlyticsCore coreForName = Crashlytics.getInstance().core;
        if (!coreForName.disabled && CrashlyticsCore.ensureFabricWithCalled("prior to setting user data.")) {
            String sanitizedName = coreForName.userName = CrashlyticsCore.sanitizeAttribute(userName);
            coreForName.userData.store(coreForName.userId, sanitizedName, coreForName.userEmail);
        }

        home_controller.connectButton = (Button) findViewById(R.id.connect_base);
        connectButtonOrange = (Button)findViewById(R.id.connect_base1);

        selectServerView = findViewById(R.id.selectServer);
        connectAnimatorButton = (Button) findViewById(R.id.connect_animator);
        loadingView = (ImageView) findViewById(R.id.loading);
        flagButton = (ImageButton) findViewById(R.id.flag);
        locationInfoView = (TextView) findViewById(R.id.location_info);
        // ControllerState takes the views in this order; toggleConnection reaches the buttons'
        // text and the animator through it.
        connectionUi = new ControllerState(connectButton, connectButtonOrange, connectAnimatorButton, loadingView, flagButton, locationInfoView);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // The toggle links the toolbar's drawer icon to the layout, and syncState matches the icon
        // to the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, layout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Register the toggle as a drawer listener
        layout.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        // Starts loading here; isLoaded stays false until loading finishes, so early taps on the
        // flag or drawer items skip the ad and go straight to the target.
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen_1));

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);

        // Ask user to disable battery optimization if possible
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            // On API 23 and later the system dialog to exempt this package from battery
            // optimization opens whenever the exemption is missing, so it appears on each creation
            // until granted.
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("package:" + packageName));
                startActivity(intent);
            }
        }
        // Flag taps show the ad with AdCallback as its listener or, without a loaded ad, ask
        // AdController to open the server list after 50 ms.
        this.flagButton.setOnClickListener(view -> {
            this.interstitialAd.setAdListener(new AdCallback(this));
            if (this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
            }
            else {
                AdController.getInstance().showServerListAfter(50L);
            }
        });
        startService(new Intent(getBaseContext(), OnClearFromRecentService.class));
        PrefsManager prefsManager = PrefsManager.instance;
        // PrefsManager gets the default preferences and one editor here; the first-run check
        // further down reads and writes through them.
        prefsManager.prefs = PreferenceManager.getDefaultSharedPreferences(HomeControllerHolder.instance.controller);
        prefsManager.editor = prefsManager.prefs.edit();
        VpnController vpnController = VpnController.instance;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The "vpn" channel is created on API 26 and later. The notification config below refers
            // to this channel by id.
            NotificationChannel notificationChannel = new NotificationChannel("vpn", "VPN", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("VPN notification");
            HomeControllerHolder.instance.controller.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        }
        SharedPreferences sharedPreferences = HomeControllerHolder.instance.controller.getSharedPreferences("NORTHGHOST_SHAREDPREFS", Context.MODE_PRIVATE);
        ClientInfo.Builder clientBuilder = ClientInfo.newBuilder();
        // Backend host and carrier id come from the SDK's shared preferences, with built-in
        // defaults when nothing is stored.
        clientBuilder.baseUrl = sharedPreferences.getString("com.northghost.afvclient.STORED_HOST_KEY", "https://backend.northghost.com");
        clientBuilder.carrierId = sharedPreferences.getString("com.northghost.afvclient.CARRIER_ID_KEY", "afdemo");
        ClientInfo info = clientBuilder.build();
        NotificationConfig notificationConfig = NotificationConfig.newBuilder().title(HomeControllerHolder.instance.controller.getResources().getString(R.string.app_name)).channelId("vpn").build();
        // Verbose logging is set on the SDK and, when a settings object exists, on its log
        // settings too.
        HydraSdk.logLevel = Log.VERBOSE;
        LogSettings settings = HydraSdk.logSettings;
        if (settings != null) {
            settings.level = Log.VERBOSE;
        }
        HydraSDKConfig.Builder sdkConfigBuilder = HydraSDKConfig.newBuilder();
        sdkConfigBuilder.d = true;
        sdkConfigBuilder.f = true;
        sdkConfigBuilder.g = false;
        HydraSDKConfig sdkConfig = new HydraSDKConfig(sdkConfigBuilder);
        Context sdkContext = HomeControllerHolder.instance.controller;
        HydraSdk.ConfigObserver configObserver = HydraSdk.configObserver;
        // A single observer is kept: created on the main looper on first use, otherwise
        // unregistered before it is registered again below.
        if (configObserver == null) {
            HydraSdk.configObserver = new HydraSdk.ConfigObserver(new Handler(Looper.getMainLooper()));
        }
        else {
            HydraSDKConfigProviderRemote.unregisterObserver(sdkContext, configObserver);
        }
        HydraSDKConfigProviderRemote.Logger.debug("storeConfig from process: %s", new Object[]{ProcessUtils.getProcessName(sdkContext)});
        // Store the SDK configuration in the shared config provider
        if (ProcessUtils.isMainProcess(sdkContext)) {
            // Only the main process writes: client info and SDK config as JSON, the notification
            // config as a marshalled parcel encoded in Base64; it then commits and notifies the
            // config uri's init path.
            ConfigStore configStore = ConfigStore.of(sdkContext);
            sdkContext.getContentResolver();
            ContentValues values = new ContentValues();
            Gson gson = new Gson();
            values.put("sdk:config:extra:client", gson.toJson(info));
            // The parcel's bytes are copied into values before recycle, and only those stored
            // bytes are read afterwards.
            Parcel parcel = Parcel.obtain();
            parcel.writeParcelable(notificationConfig, 0);
            values.put("sdk:config:extra:notification", parcel.marshall());
            parcel.recycle();
            values.put("sdk:config:extra:sdk", gson.toJson(sdkConfig));
            String clientJson = gson.toJson(info);
            byte[] notificationBytes = values.getAsByteArray("sdk:config:extra:notification");
            String sdkJson = values.getAsString("sdk:config:extra:sdk");
            HydraSDKConfigProviderRemote.Logger.debug("init config client: %s sdk: %s", new Object[]{clientJson, sdkJson});
            ConfigStore.Editor storeEditor = new ConfigStore.Editor(configStore);
            storeEditor.values.put("sdk:config:extra:client", clientJson);
            storeEditor.values.put("sdk:config:extra:sdk", sdkJson);
            String notificationBase64 = new String(Base64.encode(notificationBytes, Base64.DEFAULT));
            storeEditor.values.put("sdk:config:extra:notification", notificationBase64);
            storeEditor.commit();
            sdkContext.getContentResolver().notifyChange(Uri.withAppendedPath(HydraSDKConfigProviderRemote.configUri(sdkContext), "init"), null);
        }
        // Values loaded from the provider replace the locally built ones when present, so a stored
        // configuration wins over this run's defaults.
        HydraSDKConfigProviderRemote.StoredConfig storedConfig = HydraSDKConfigProviderRemote.load(sdkContext);
        sdkContext.getContentResolver().registerContentObserver(HydraSDKConfigProviderRemote.configUri(sdkContext), true, HydraSdk.configObserver);
        if (storedConfig != null) {
            info = storedConfig.clientInfo;
            notificationConfig = storedConfig.notificationConfig;
            sdkConfig = storedConfig.sdkConfig;
        }
        // Init receives either the stored trio or the one built above.
        HydraSdk.init(sdkContext, info, notificationConfig, sdkConfig);
        CountryListCallback listCallback = new CountryListCallback(vpnController);
        HydraSdk.checkInitialized();
        ApiClient carrierClient = HydraSdk.sdk.api;
        // Requests the country list for HYDRA_TCP; the result goes to CountryListCallback, which
        // holds the VPN controller.
        carrierClient.backend.countries(ConnectionType.HYDRA_TCP, listCallback);

        // Runs after init because the thread works on the same VPN controller that the listener
        // below reports to.
        new ConnectThread(vpnController).start();

        HydraSdk.addVpnListener(new VpnCallback(vpnController));

        Log.e("strrrr", "connecting");

        // On the first run the flag is committed before toggleConnection, so the automatic toggle
        // happens only while app_initialized is absent or false.
        boolean appInitialized = PrefsManager.instance.prefs.getBoolean("app_initialized", false);
        if (!appInitialized) {
          prefsManager.editor.putBoolean("app_initialized", true);
          prefsManager.editor.commit();
          HomeControllerHolder.instance.controller.toggleConnection();
        }

        // Unless ads_disabled is true, the ads SDK is initialized and a separate interstitial,
        // held in a local variable, starts loading.
        boolean adsDisabled = PrefsManager.instance.prefs.getBoolean("ads_disabled", false);
        if (!adsDisabled) {
            AdsInitializer.init(HomeControllerHolder.instance.controller, "ca-app-pub-0000000000000000~0000000000");
            InterstitialAd fullScreenAd = new InterstitialAd(HomeControllerHolder.instance.controller);
            fullScreenAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            fullScreenAd.loadAd(new AdRequest.Builder().build());
        }
        // Tapping the server label asks AdController to open the server list after 400 ms, the
        // same delay the drawer's server item uses.
        selectServerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdController.instance.showServerListAfter(400L);
            }
        });
        // Starts DataService only when its static isRunning flag is false.
        if (!DataService.isRunning){
            startService(new Intent(this, DataService.class));
        }


    }
    /**
     * Takes a View, so this is not the lifecycle onStart; it toggles the connection on API 23 and
     * later and does nothing below that.
     */
    public void onStart(View view) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            HomeControllerHolder.instance.controller.toggleConnection();
        }

    }

    /**
     * Back moves the task to the background instead of finishing this activity.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Every item goes to the superclass; the id read here is not used.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }
}
