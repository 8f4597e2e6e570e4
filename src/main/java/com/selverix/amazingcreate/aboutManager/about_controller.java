/*
 * Shows the about screen, which may rotate freely with the sensor, and handles two taps from its
 * layout. One tap closes the screen. The other is a hidden counter kept on the shared AdViewHolder
 * that can switch ads off for good. The activity registers itself in ActivityHolder, and both the
 * close and the toasts act through that shared reference.
 */
package com.selverix.amazingcreate.aboutManager;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.core.common.state.ActivityHolder;
import app.ui.AdViewHolder;
import app.ui.PrefsManager;

import com.selverix.amazingcreate.R;

public class about_controller extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_view);


        // This has to be set before any tap arrives, because onBackPressed and the toasts use this
        // shared reference, not this.
        ActivityHolder.instance.activity = this;

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

    }

    public void onBackPressed(View view) {

        ActivityHolder.instance.activity.finish();

    }

    // The tenth tap hides the banner and stores the choice.
    public void adsDisabler(View view){

        AdViewHolder.instance.disablerTapCount++;

        // The check is equality, so only the tap that brings the counter to exactly 10 acts; later
        // taps just keep counting.
        if (AdViewHolder.instance.disablerTapCount==10){

            // A null banner reference means there is nothing to hide, so only the "already
            // disabled" toast is shown and nothing is stored.
            if (AdViewHolder.instance.adView != null) {
                AdViewHolder.instance.adView.setVisibility(View.GONE);
                PrefsManager prefsManager = PrefsManager.instance;
                prefsManager.editor.putBoolean("ads_disabled",true);
                prefsManager.editor.commit();

                Toast.makeText(ActivityHolder.instance.activity,
                        "Ads Disabled Successfully",
                        Toast.LENGTH_SHORT).show();

            } else {

                Toast.makeText(ActivityHolder.instance.activity,
                        "Ads Already Disabled",
                        Toast.LENGTH_SHORT).show();

            }
        }

    }
}
