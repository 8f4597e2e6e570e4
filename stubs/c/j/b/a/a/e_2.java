/* Stand-in for the ad service's banner size (ads are not rebuilt). */
package c.j.b.a.a;

import android.content.Context;

public class e_2 {

    public final int width;

    private e_2(int width) {
        this.width = width;
    }

    /**
     * The adaptive banner size for a width in dp.
     */
    public static e_2 a(Context context, int width) {
        return new e_2(width);
    }
}
