package app.common.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import app.ui.AdViewHolder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.selverix.amazingcreate.R;

/**
 * Starts the ad service and sets up the home screen's banner; the screen's width for label sizes.
 */
public class AdsInitializer {

    /** Starts ads with the app id and loads the banner into the home screen's ad_view_container. */
    public static void init(Context context, String appId) {
        // The context must be an Activity that shows ad_view_container; otherwise the cast or the
        // container lookup below fails.
        MobileAds.initialize(context, appId);
        AdView adView = new AdView(context);
        adView.setAdUnitId(context.getString(R.string.banner_home));
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The adaptive banner takes its width in dp, which is widthPixels / density. For example,
        // 1080 / 2.75 gives 392.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (metrics.widthPixels / metrics.density)));
        ((FrameLayout) ((Activity) context).findViewById(R.id.ad_view_container)).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        // This goes into the single shared slot, and a later init replaces it.
        AdViewHolder.instance.adView = adView;
    }

    /** The screen width in pixels. */
    public static float screenWidth() {
        // Resources.getSystem() needs no context. The value is in raw pixels, not dp.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
