package com.selverix.amazingcreate.activity;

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
 * Shows a title and text from the intent extras, with a colour swap toggle.
 */
public class ReadingActivity extends AppCompatActivity {
    /**
     * Starts true while the layout colours apply; the first toggle flips it to false and paints
     * dark.
     */
    public boolean nightMode = true;
    public TextView textViewBody;
    public TextView textViewTitle;

    @Override
    public void onCreate(Bundle bundle) {
        // The theme is applied before super.onCreate so the views below are inflated with it.
        new ThemeApplier(this).apply();
        super.onCreate(bundle);
        setContentView(R.layout.reading);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        this.textViewTitle = (TextView) findViewById(R.id.textViewTitle);
        // Both extras are required; a launch without extras throws here.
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
        // 16908332 is the toolbar home button id.
        if (itemId == 16908332) {
            finish();
            return true;
        } else if (itemId != R.id.action_invert) {
            return false;
        } else {
            this.nightMode = !this.nightMode;
            ScrollView scrollView = (ScrollView) findViewById(R.id.scroll);
            if (!this.nightMode) {
                // -16777216 is opaque black and -1 opaque white as ARGB ints.
                scrollView.setBackgroundColor(-16777216);
                this.textViewTitle.setTextColor(-1);
                this.textViewBody.setTextColor(-1);
            } else {
                scrollView.setBackgroundColor(-1);
                this.textViewTitle.setTextColor(-16777216);
                this.textViewBody.setTextColor(-16777216);
            }
            // False is returned after handling, the same as for unknown items.
            return false;
        }
    }
}
