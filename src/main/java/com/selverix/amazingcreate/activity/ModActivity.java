package com.selverix.amazingcreate.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.core.common.helper.InterstitialListener;

import com.selverix.amazingcreate.R;
import com.selverix.amazingcreate.wallmaster.GridActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Hub screen with six tiles that each open a feature screen. Five of the tiles also try to show a
 * full-screen interstitial right after starting their screen; the gallery tile does not. A banner
 * is loaded at the bottom. The interstitialAd field is shared by loadAd, showInterstitial and the
 * static reloadAd, so all three act on whichever interstitial the field holds at that moment. Code
 * that holds only a ModActivity reference can request the next interstitial through reloadAd.
 */
public class ModActivity extends AppCompatActivity {

    public RelativeLayout galleryLayout;
    public RelativeLayout statusSaverLayout;
    public RelativeLayout whatsWebLayout;
    public RelativeLayout modLayout;
    public RelativeLayout quickChatLayout;
    public RelativeLayout wallPaperLayout;
    public InterstitialAd interstitialAd;
    public FrameLayout adContainer;
    public AdView adView;

    /**
     * Loads into the interstitial the field points to at call time, so the field must already be
     * set. The request carries a fixed location and a test device id.
     */
    public final void loadAd() {
        Location location = new Location("");
        location.setLatitude(40.75889d);
        location.setLongitude(-73.985131d);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.setLocation(location);
        requestBuilder.addTestDevice("28CE10A102BB6FBD0B9AA5A7163E14B9");
        this.interstitialAd.loadAd(requestBuilder.build());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mod);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The interstitial gets its unit id and a listener built with this activity before the
        // first load.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_full_screen_1));
        this.interstitialAd.setAdListener(new InterstitialListener(this));
        // This first interstitial is replaced further down; the replacement gets the same listener.
        loadAd();
        // The banner follows the same steps as in Gbshow: it is created in code, added to the
        // frame, and given its unit id and a width-based adaptive size before loading.
        this.adView = new AdView(this);
        this.adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        this.adView.setAdUnitId(getString(R.string.banner_home));
        this.adContainer.addView(this.adView);
        Location location = new Location("");
        location.setLatitude(40.75889d);
        location.setLongitude(-73.985131d);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        requestBuilder.setLocation(location);
        AdRequest adRequest = requestBuilder.build();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        this.adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density)));
        this.adView.loadAd(adRequest);
        Location interstitialLocation = new Location("");
        interstitialLocation.setLatitude(40.75889d);
        interstitialLocation.setLongitude(-73.985131d);
        // A second interstitial is built and loaded without the extra test entry, and the field now
        // points to it.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_full_screen_1));
        this.interstitialAd.setAdListener(new InterstitialListener(this));
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setLocation(interstitialLocation);
        this.interstitialAd.loadAd(builder.build());
        this.wallPaperLayout=findViewById(R.id.wall_paper);
        this.quickChatLayout=findViewById(R.id.quickchat);
        this.modLayout=findViewById(R.id.wamoddd);
        this.whatsWebLayout=findViewById(R.id.whatsweb);
        this.statusSaverLayout = findViewById(R.id.statussaver);
        this.galleryLayout=findViewById(R.id.galerri);



        // The feature screen starts first and the interstitial is shown after it; if no ad has
        // loaded yet, only the new screen appears.
        this.whatsWebLayout.setOnClickListener(v -> {
                ModActivity.this.startActivity(new Intent(ModActivity.this, Whatsweb.class));
                ModActivity.this.showInterstitial();
        });


        // The gallery tile opens the saved-files screen with no interstitial.
        this.galleryLayout.setOnClickListener(v -> ModActivity.this.startActivity(new Intent(ModActivity.this, StatusGalery.class)));
        this.statusSaverLayout.setOnClickListener(v -> {
                ModActivity.this.startActivity(new Intent(ModActivity.this, StatusSaver.class));
            ModActivity.this.showInterstitial();
        });
        this.quickChatLayout.setOnClickListener(v -> {
                ModActivity.this.startActivity(new Intent(ModActivity.this, FastChat.class));
            ModActivity.this.showInterstitial();
        });
        this.wallPaperLayout.setOnClickListener(v -> {
                ModActivity.this.startActivity(new Intent(ModActivity.this, GridActivity.class));
            ModActivity.this.showInterstitial();
        });
        this.modLayout.setOnClickListener(v -> {
                ModActivity.this.startActivity(new Intent(ModActivity.this, Gbshow.class));
            ModActivity.this.showInterstitial();
        });
    }

    /**
     * Reloads into the given activity's current interstitial field; a null activity throws
     * NullPointerException.
     */
    public static void reloadAd(ModActivity activity) {
        activity.loadAd();
    }

    /**
     * With no loaded ad, nothing is shown and no new load is started here.
     */
    public final void showInterstitial() {
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }
}
