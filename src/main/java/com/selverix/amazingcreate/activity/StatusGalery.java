package com.selverix.amazingcreate.activity;

import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.data.LinkEntry;

import app.core.common.helper.RefreshRunnable;
import app.core.common.adapter.FileAdapter;

import com.selverix.amazingcreate.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Lists the files in a "Status Saver" folder on external storage as a two-column grid, newest
 * first, under a banner ad. loadFiles serves both the first load and every pull-to-refresh. It
 * turns the spinner on and rebuilds a list of LinkEntry items, each with a numbered title, a file
 * uri and the absolute path. It then puts in a new FileAdapter and posts a RefreshRunnable for
 * this activity two seconds later.
 */
public class StatusGalery extends AppCompatActivity {
    /**
     * Holds the folder listing from the last loadFiles call, sorted newest first, or null when
     * listFiles fails.
     */
    public File[] savedFiles;
    public FileAdapter galleryAdapter;
    public Toolbar toolbar;
    public AdView adView;
    public FrameLayout adContainer;
    public RecyclerView recyclerView;

    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_status_galery);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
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
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_views);
        this.swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRecyclerView);
        // Files load on opening and again on each pull-to-refresh.
        swipeRefreshLayout.setOnRefreshListener(this::loadFiles);
        loadFiles();

    }

    public void loadFiles() {
        // The spinner is turned on here, and this method never turns it off itself.
        this.swipeRefreshLayout.setRefreshing(true);
        this.recyclerView.setHasFixedSize(true);
        // A new two-span GridLayoutManager is set on every call, including each refresh.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        ArrayList previews = new ArrayList();
        // listFiles returns null when the folder is missing or unreadable; Arrays.sort then throws
        // NullPointerException, which the catch below absorbs, leaving the grid empty.
        this.savedFiles = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Status Saver/").listFiles();
        try {
            // Newest files first
            Arrays.sort(savedFiles, (file1, file2) -> {
                            if (file1.lastModified() > file2.lastModified()) {
                                return -1;
                            } else {
                                if (file1.lastModified() < file2.lastModified()) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            }
                        }
            );
            for (int i = 0; i < savedFiles.length; i++) {
                File file = savedFiles[i];
                LinkEntry preview = new LinkEntry();
                // Numbers come from the sorted position, counting from 1, so the newest file is
                // "Saved Stories: 1" and every number shifts when a new file arrives.
                preview.title = "Saved Stories: " + (i + 1);
                file.getName();
                preview.uri = Uri.fromFile(file);
                // The subtitle carries the full path of the same file that the uri points to.
                preview.subtitle = savedFiles[i].getAbsolutePath();
                previews.add(preview);
            }
        } catch (Exception e) {
            // An exception partway through keeps the entries already added, so the grid shows a
            // partial list.
            e.printStackTrace();
        }
        // A new adapter replaces the old one on every load instead of updating it.
        this.galleryAdapter = new FileAdapter(this, previews);
        this.recyclerView.setAdapter(this.galleryAdapter);
        this.galleryAdapter.notifyDataSetChanged();
        // The Handler is bound to the calling thread's looper, the main thread here, and the
        // runnable gets this activity 2000 ms later.
        new Handler().postDelayed(new RefreshRunnable(this), 2000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home button takes the same path as the system back key.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
            super.onBackPressed();
    }
}
