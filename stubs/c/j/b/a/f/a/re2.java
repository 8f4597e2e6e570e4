/* Stand-in for the ad service's request parameters (ads are not rebuilt). */
package c.j.b.a.f.a;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class re2 {

    /**
     * Test device ids.
     */
    public final List<String> d = new ArrayList<>();
    public Location k;
}
