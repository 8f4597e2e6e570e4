package app.ui;

import com.google.android.gms.ads.AdView;

/**
 * Single shared holder for an AdView and how many loads were counted.
 */
public class AdViewHolder {
    public AdView adView = null;
    public int adLoadCount = 0;

    public static final AdViewHolder instance = new AdViewHolder();
}
