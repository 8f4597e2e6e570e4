/*
 * Shows the root settings page, or the search engine page when the fragment has arguments. A click
 * on the search_page entry swaps that nested page into the same container and marks it as open.
 */
package app.core.common.helper;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import app.core.common.util.AppState;

import com.selverix.amazingcreate.R;

/**
 * The browser's settings; with arguments it shows the nested search engine page instead of the
 * root page.
 */
public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any argument bundle, even an empty one, selects the search page, and only a null one
        // gives the root page.
        addPreferencesFromResource(getArguments() == null ? R.xml.preferences : R.xml.preferences_search);
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        if (!"search_page".equals(preference.getKey())) {
            return super.onPreferenceTreeClick(preferenceScreen, preference);
        }
        SettingsFragment page = new SettingsFragment();
        // The empty bundle only marks the new fragment, for onCreate, as the nested page.
        page.setArguments(new Bundle());
        getActivity().setTitle(preference.getTitle());
        getFragmentManager().beginTransaction().replace(R.id.layout, page).commit();
        AppState.fragmentOpen = true;
        return true;
    }
}
