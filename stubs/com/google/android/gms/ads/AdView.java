/* Stand-in for the ad service's banner view (ads are not rebuilt): an empty view that takes a unit id, a size and a request. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.j.b.a.a.e_2;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(e_2 adSize) {
    }

    /**
     * Loads the request; the stand-in shows nothing.
     */
    public void a(AdRequest request) {
    }
}
