/* Stand-in for the crash reporter's starter (not rebuilt): remembers the started kits. */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.List;

/**
 * with(...) starts the given kits; each call replaces the kits started before.
 */
public class Fabric {

    private static volatile List<Object> kits = List.of();

    public static void with(Context context, Object... started) {
        kits = List.of(started);
    }

    /** The started kit of the given type, or null. */
    public static <T> T kit(Class<T> type) {
        for (Object kit : kits) {
            if (type.isInstance(kit)) {
                return type.cast(kit);
            }
        }
        return null;
    }
}
