package app.ui;

import com.google.android.gms.ads.AdView;

/**
 * Single shared holder for an AdView and how many times the ads disabler was tapped.
 */
public class AdViewHolder {
    public AdView adView = null;
    public int disablerTapCount = 0;

    public static final AdViewHolder instance = new AdViewHolder();
}
