/* Stand-in for the VPN SDK (not rebuilt): the store of the SDK's config. */
package com.anchorfree.hydrasdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps config strings in a SharedPreferences file of its own.
 */
public class ConfigStore {

    private static final String FILE = "sdk_config_store";

    private final SharedPreferences prefs;

    private ConfigStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** The store of the given app. */
    public static ConfigStore of(Context context) {
        return new ConfigStore(context.getSharedPreferences(FILE, Context.MODE_PRIVATE));
    }

    /** The stored value, or null. */
    public String get(String key) {
        return prefs.getString(key, null);
    }

    /** Editor: put the values into values, then commit() writes them. */
    public static class Editor {

        public final Map<String, String> values = new HashMap<>();

        private final ConfigStore store;

        public Editor(ConfigStore store) {
            this.store = store;
        }

        public void commit() {
            SharedPreferences.Editor editor = store.prefs.edit();
            for (Map.Entry<String, String> entry : values.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue());
            }
            editor.commit();
        }
    }
}
