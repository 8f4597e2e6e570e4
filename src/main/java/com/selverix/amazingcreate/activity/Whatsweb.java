/*
 * Shows a web page inside a WebView together with an adaptive banner ad, all set up in onCreate.
 * The banner width is derived from the screen width. The WebView's user agent is rewritten before
 * the page is reloaded and then set again to a fixed desktop string. InPlaceWebViewClient is also
 * used by StatusSaver, so both web views keep navigation in place.
 */
package com.selverix.amazingcreate.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.selverix.amazingcreate.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

public class Whatsweb extends AppCompatActivity {

	public FrameLayout adContainer;
	public AdView adView;
	/**
	 * Fixed desktop browser string applied last in onCreate, replacing the rewritten agent.
	 */
	public String userAgent = "Mozilla/5.0 (Windows NT 10.0; WOW64; rv:47.0) Gecko/20100101 Firefox/68.0";

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_whatsweb);

		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		// The banner is created in code and added to the container; its size must be set before
		// loadAd.
		adView = new AdView(Whatsweb.this);
		adContainer = findViewById(R.id.ad_view_container);
		adView.setAdUnitId(getString(R.string.banner_home));
		adContainer.addView(adView);
		Location mockLocation = new Location("");
		mockLocation.setLatitude(40.75889);
		mockLocation.setLongitude(-73.985131);
		AdRequest.Builder builder = new AdRequest.Builder();
		builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
		builder.setLocation(mockLocation);
		AdRequest adRequest = builder.build();
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// Converts pixels to dp for the adaptive size: 1080 px at density 3.0 gives 360.
		int adWidth = (int) (widthPixels / density);
		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
		adView.setAdSize(adSize);
		adView.loadAd(adRequest);

		WebView webpp = findViewById(R.id.webpp);
		webpp.loadUrl("https://web.whatsapp.com/%F0%9F%8C%90/en");
		String newUa = webpp.getSettings().getUserAgentString();
		try {
			final String ua = webpp.getSettings().getUserAgentString();
			// Takes the first '(' through the first ')' inclusive, the platform part of the
			// default agent, and swaps it for a Linux desktop platform. With no '(' indexOf gives
			// -1, substring throws, and newUa keeps the unchanged agent.
			final String replace = ua.substring(ua.indexOf("("), ua.indexOf(")") + 1);
			newUa = webpp.getSettings().getUserAgentString().replace(replace, "(X11; Linux x86_64)");
		} catch (Exception e) {
			e.printStackTrace();
		}
		webpp.getSettings().setUserAgentString(newUa);
		webpp.getSettings().setUseWideViewPort(true);
		webpp.getSettings().setLoadWithOverviewMode(true);
		// The page started loading above with the default agent; reloading requests it again with
		// the new settings.
		webpp.reload();

		webpp.setWebViewClient(new InPlaceWebViewClient());
		WebSettings webSettings = webpp.getSettings();
		webSettings.setSupportZoom(false);
		webSettings.setDomStorageEnabled(true);
		// Replaces the agent set above, so later loads send this fixed string.
		webpp.getSettings().setUserAgentString(userAgent);
		webpp.getSettings().setJavaScriptEnabled(true);
		webpp.getSettings().setDisplayZoomControls(true);
		webpp.getSettings().setLoadWithOverviewMode(true);
		webpp.getSettings().setUseWideViewPort(true);
		webpp.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webpp.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		// Pages loaded from file URLs get no access to other file or cross-origin content.
		webpp.getSettings().setAllowFileAccessFromFileURLs(false);
		webpp.getSettings().setAllowUniversalAccessFromFileURLs(false);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Up starts ModActivity and closes this screen instead of using the default back
			// navigation.
			startActivity(new Intent(getApplicationContext(), ModActivity.class));
			finish();
			return false;
		}
		return super.onOptionsItemSelected(item);
	}


	/**
	 * Loads each requested URL itself in the same view, then returns the base class answer.
	 */
	public static class InPlaceWebViewClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return super.shouldOverrideUrlLoading(view, url);
		}
	}
}
