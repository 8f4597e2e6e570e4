/* Stand-in for the VPN SDK (not rebuilt): the store of the SDK's config. */
package c.a.d.l1;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps config strings in a SharedPreferences file of its own.
 */
public class b_2 {

    private static final String FILE = "sdk_config_store";

    private final SharedPreferences prefs;

    private b_2(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** The store of the given app. */
    public static b_2 a(Context context) {
        return new b_2(context.getSharedPreferences(FILE, Context.MODE_PRIVATE));
    }

    /** The stored value, or null. */
    public String get(String key) {
        return prefs.getString(key, null);
    }

    /** Editor: put the values into a, then a() writes them. */
    public static class a_2 {

        public final Map<String, String> a = new HashMap<>();

        private final b_2 store;

        public a_2(b_2 store) {
            this.store = store;
        }

        public void a() {
            SharedPreferences.Editor editor = store.prefs.edit();
            for (Map.Entry<String, String> entry : a.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue());
            }
            editor.commit();
        }
    }
}
