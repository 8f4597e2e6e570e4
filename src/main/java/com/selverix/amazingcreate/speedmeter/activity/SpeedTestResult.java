package com.selverix.amazingcreate.speedmeter.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selverix.amazingcreate.R;

/**
 * Speed test results screen, opened from the home screen's drawer.
 */
public class SpeedTestResult extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The result screen is the layout alone; nothing is read from the starting intent.
        setContentView(R.layout.activity_speed_test_result);
    }
}
