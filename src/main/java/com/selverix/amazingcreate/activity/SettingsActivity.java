package com.selverix.amazingcreate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.core.common.helper.SettingsFragment;
import app.core.common.util.AppState;
import app.core.common.util.ThemeApplier;

import com.selverix.amazingcreate.R;

/**
 * Hosts SettingsFragment in the layout container. Back has two outcomes. While AppState says a
 * sub-page is open, back restores the top settings list. Otherwise it goes to MainActivity. The
 * toolbar home button is sent through the same back logic.
 */
public class SettingsActivity extends AppCompatActivity {

   @Override
   public void onCreate(Bundle bundle) {
new ThemeApplier(this).apply();
        super.onCreate(bundle);
        setContentView(R.layout.preference);
       setSupportActionBar((Toolbar) findViewById(R.id.settingsbar));
        setTitle(getResources().getString(R.string.action_settings));


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getFragmentManager().beginTransaction().replace(R.id.layout, new SettingsFragment()).commit();
    }
   @Override
   public void onBackPressed() {
        // Either flag means a sub-page is showing: a fresh SettingsFragment replaces it, the title
        // is reset and both flags are cleared, so the next back leaves settings.
        if (AppState.fragmentOpen || AppState.settingsOpen) {
            setTitle(getResources().getString(R.string.action_settings));
            getFragmentManager().beginTransaction().replace(R.id.layout, new SettingsFragment()).commit();
            AppState.fragmentOpen = false;
            AppState.settingsOpen = false;
            return;
        }
        // This screen is not finished directly; it leaves the stack only when the clear-top flag
        // removes it.
        Intent intent = new Intent(this, MainActivity.class);
        // The clear-top flag reuses an existing main screen and closes the screens above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home item is handled; all others return false.
        if (menuItem.getItemId() != android.R.id.home) {
            return false;
        }
        onBackPressed();
        return true;
    }
}
