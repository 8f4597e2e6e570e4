/*
 * Lists the files of a fixed status folder on external storage as a two-column grid, newest first,
 * and surrounds that screen with banner and interstitial ads, a menu and a storage permission
 * flow. onCreate wires the views and ads, then either loads at once or asks for write storage
 * permission. loadStatuses runs only after the recycler view has been found. On newer Android it
 * also waits for the permission, and runs either directly or from onRequestPermissionsResult under
 * request code 123. Pull-to-refresh reruns the same load, and every ad request comes from
 * buildAdRequest, so all ads share one location and test device setting.
 */
package com.selverix.amazingcreate.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.common.core.adapter.StatusAdapter;
import app.data.LinkEntryDetailed;
import app.ui.DismissClickListener;

import com.selverix.amazingcreate.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class StatusSaver extends AppCompatActivity {

	public Toolbar toolbar;
	/**
	 * Filled by each loadStatuses call; it is null when the folder cannot be listed.
	 */
	public File[] statusFiles;
	public RecyclerView recyclerView;
	public StatusAdapter adapter;
	/**
	 * Holds one LinkEntryDetailed per file in sorted order; it is cleared and refilled on each
	 * load and handed to a new adapter.
	 */
	public ArrayList<Object> statusList = new ArrayList<>();

	public SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * Rebuilds the grid from the folder contents. The layout manager and adapter are replaced on
	 * every call, so a refresh swaps in a new adapter rather than updating the old one.
	 */
	public final void loadStatuses() {
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

		File statusFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/WhatsApp/Media/.Statuses");
		// listFiles returns null if the folder is missing or unreadable; Arrays.sort then throws,
		// the catch below swallows it, and the grid is shown empty.
		statusFiles =  statusFolder.listFiles();

		// Cleared before the try so that a failed listing leaves no entries from an earlier load.
		statusList.clear();

		try {
			// newest files first
			Arrays.sort(statusFiles, (o1, o2) -> {
				// Descending by modified time: for times 200 and 100 this returns -1, so the file
				// modified at 200 sorts first.
				if (o1.lastModified() > o2.lastModified()) {
					return -1;
				} else if (o1.lastModified() < o2.lastModified()) {
					return +1;
				} else {
					return 0;
				}
			});
			for (int i = 0; i < statusFiles.length; i++) {
				File file = statusFiles[i];

				LinkEntryDetailed linkEntry = new LinkEntryDetailed();
				// Numbering starts at 1 for the newest file, so index 0 gets number 1.
				linkEntry.title = "Story Saver: "+(i+1);
				linkEntry.uri = Uri.fromFile(file);
				linkEntry.subtitle = statusFiles[i].getAbsolutePath();
				linkEntry.description = file.getName();
				statusList.add(linkEntry);

			}
		}
		catch (Exception e) {

			e.printStackTrace();
		}
		adapter = new StatusAdapter(this, statusList);
		recyclerView.setAdapter(adapter);
		// notify observers that the data set changed
		adapter.notifyDataSetChanged();

	}

	public InterstitialAd interstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_status_saver);
		getResources().getString(R.string.statussaver);

		MobileAds.initialize(this, getString(R.string.appid));

		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = buildAdRequest();
		adView.loadAd(adRequest);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen_1));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Loads a fresh interstitial each time one is closed, so the next show has an ad
				// ready.
				interstitialAd.loadAd(buildAdRequest());
			}
		});

		interstitialAd.loadAd(buildAdRequest());


		// Must be found before any loadStatuses call, which uses it without a null check.
		recyclerView = findViewById(R.id.recycler_views);

		swipeRefreshLayout = findViewById(R.id.swipeRecyclerView);
		// Reloads synchronously on the main thread, then hides the spinner and shows a toast after
		// a fixed 2000 ms, however long the load took.
		swipeRefreshLayout.setOnRefreshListener(() -> {
			swipeRefreshLayout.setRefreshing(true);
			loadStatuses();
			Handler handler = new Handler();
			handler.postDelayed(() -> {
				swipeRefreshLayout.setRefreshing(false);
				Toast.makeText(StatusSaver.this, "Refreshed!", Toast.LENGTH_SHORT).show();
			}, 2000);
		});

		toolbar = findViewById(R.id.toolbar);

		setSupportActionBar(toolbar);
		Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Runtime permission exists only from API 23. Below that, or when already granted, the
		// list loads at once; otherwise loading waits for onRequestPermissionsResult.
		if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setCancelable(true);
				builder.setTitle("Permission necessary");
				builder.setMessage("Write Storage permission is necessary to Download Images and Videos!!!");
				// Code 123 must match the check in onRequestPermissionsResult.
				builder.setPositiveButton(android.R.string.yes, (dialog, which) -> ActivityCompat.requestPermissions(StatusSaver.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123));
				builder.create().show();
			} else {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
			}
		} else {
			loadStatuses();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.ic_whatapp) {
			// Returns null when the package has no launchable activity, for example when it is not
			// installed; this screen still closes.
			Intent whatsapp = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
			if (whatsapp != null) {
				startActivity(whatsapp);
			}
			finish();
			return true;
		}
		else if (item.getItemId() == R.id.tutorial) {
			WebView wv = new WebView(this);
			wv.loadUrl(getString(R.string.blogurl));
			// Keeps links clicked inside the dialog in the same WebView.
			wv.setWebViewClient(new Whatsweb.InPlaceWebViewClient());
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Petunjuk Status Saver");
			// custom content view without layout resource or spacing
			builder.setView(wv);
			// positive button
			builder.setPositiveButton("Oke", DismissClickListener.instance);
			builder.show();
			return true;
		}
		else if (item.getItemId() == android.R.id.home){
			// No return here: after finishing, the call falls through to the superclass handler.
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == 123) {
			// An empty result array means the request was interrupted, and it is handled like a
			// denial.
			if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
				loadStatuses();
			} else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setCancelable(true);
				builder.setTitle("Permission necessary");
				builder.setMessage("Write Storage permission is necessary to Download Images and Videos!!!");
				builder.setPositiveButton(android.R.string.yes, (dialog, which) -> {
					ActivityCompat.requestPermissions(StatusSaver.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
				});

				builder.create().show();
			} else {
				// Asked not to ask again: a new request would be denied at once and land here again.
				Toast.makeText(this, "Write Storage permission is necessary to Download Images and Videos!!!", Toast.LENGTH_SHORT).show();
			}
		}
	}


	/**
	 * Builds a new request on each call with the same fixed location and test device, used for the
	 * banner and every interstitial load.
	 */
	public AdRequest buildAdRequest() {
		Location mockLocation = new Location("");
		mockLocation.setLatitude(40.71092224121094);
		mockLocation.setLongitude(-74.01434326171875);
		AdRequest.Builder builder = new AdRequest.Builder();
		builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
		builder.setLocation(mockLocation);

		return builder.build();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);

		return super.onCreateOptionsMenu(menu);
	}
}
