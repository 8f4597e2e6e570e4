/*
 * An activity that only inflates activity_grid as its content view, adding no state or behaviour
 * of its own.
 */
package com.selverix.amazingcreate.wallmaster;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selverix.amazingcreate.R;

/**
 * Wallpaper screen, opened from the hub.
 */
public class GridActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_grid);
    }
}
