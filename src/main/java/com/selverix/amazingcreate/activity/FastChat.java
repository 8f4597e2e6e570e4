/*
 * Activity that only shows the activity_fast_chat layout, holding no state and handling no input
 * in code.
 */
package com.selverix.amazingcreate.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selverix.amazingcreate.R;

/**
 * Quick chat screen, opened from the hub.
 */
public class FastChat extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fast_chat);
    }
}
