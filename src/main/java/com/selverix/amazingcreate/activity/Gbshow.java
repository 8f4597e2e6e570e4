/*
 * Shows a page bundled in the app's assets in a WebView, with an adaptive banner ad above or below
 * it. The system back key and the toolbar home button both start ModActivity and then finish this
 * screen. That hands the user back to the hub as a fresh screen instead of popping to whatever was
 * beneath.
 */
package com.selverix.amazingcreate.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.selverix.amazingcreate.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

public class Gbshow extends AppCompatActivity {
    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gbshow);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The banner is created in code and put into the ad_view_container frame; its unit id and
        // size are both set before loadAd, which the AdView requires.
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
        // Width in dp is pixels over density, truncated: 1080 px at density 2.625 gives 411, and
        // the anchored adaptive size is chosen for that width in the current orientation.
        this.adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density)));
        this.adView.loadAd(adRequest);
        ((WebView) findViewById(R.id.webview)).loadUrl("file:///android_asset/kmmod.html");
    }

    @Override
    public void onBackPressed() {
        // A new ModActivity is started rather than returning to the screen below, and finish
        // removes this one so it does not stay on the stack.
        startActivity(new Intent(getApplicationContext(), ModActivity.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home button behaves like back.
        if (menuItem.getItemId() == android.R.id.home) {
            startActivity(new Intent(getApplicationContext(), ModActivity.class));
            finish();
            return false;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
