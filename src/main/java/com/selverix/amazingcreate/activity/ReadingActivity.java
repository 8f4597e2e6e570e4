package com.selverix.amazingcreate.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.core.common.util.ThemeApplier;

import com.selverix.amazingcreate.R;

/**
 * Shows a title and body passed as the intent extras "title" and "text" in a scrolling reader. A
 * menu item swaps the page between dark text on white and light text on black. lightMode records
 * the current look and starts as light.
 */
public class ReadingActivity extends AppCompatActivity {
    public boolean lightMode = true;
    public TextView textViewBody;
    public TextView textViewTitle;

    @Override
    public void onCreate(Bundle bundle) {
        // The theme is applied before super.onCreate, the point by which an activity's theme must
        // be set for its views to use it.
        new ThemeApplier(this).apply();
        super.onCreate(bundle);
        setContentView(R.layout.reading);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        this.textViewTitle = (TextView) findViewById(R.id.textViewTitle);
        // getExtras returns null for an intent with no extras, and this line then throws; a
        // missing key only yields null, which the TextView shows as empty text.
        this.textViewTitle.setText(getIntent().getExtras().getString("title"));
        this.textViewBody = (TextView) findViewById(R.id.textViewBody);
        this.textViewBody.setText(getIntent().getExtras().getString("text"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setTitle("");
        getMenuInflater().inflate(R.menu.reading, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The toolbar home button.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else if (itemId != R.id.action_invert) {
            // Any item other than home and invert is reported as not handled.
            return false;
        } else {
            // The flag is flipped before the colours are painted, so the first tap sets lightMode
            // to false and gives the dark look.
            this.lightMode = !this.lightMode;
            ScrollView scrollView = (ScrollView) findViewById(R.id.scroll);
            if (!this.lightMode) {
                // Opaque black and opaque white, as ARGB ints.
                scrollView.setBackgroundColor(Color.BLACK);
                this.textViewTitle.setTextColor(Color.WHITE);
                this.textViewBody.setTextColor(Color.WHITE);
            } else {
                scrollView.setBackgroundColor(Color.WHITE);
                this.textViewTitle.setTextColor(Color.BLACK);
                this.textViewBody.setTextColor(Color.BLACK);
            }
            return false;
        }
    }
}
