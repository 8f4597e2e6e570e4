/*
 * Robolectric tests of the hub ModActivity and two screens it opens, a web client and a bundled
 * asset page. They check that each screen carries a banner in ad_view_container, which tile starts
 * which screen and how often the interstitial is shown, the web client's WebView settings and link
 * handling, and that up and back return to the hub and finish the screen. opened reads and
 * consumes the next started intent, so each tile click is checked right after it happens.
 */
package com.selverix.amazingcreate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.selverix.amazingcreate.R;
import com.selverix.amazingcreate.wallmaster.GridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HubTest {

    /**
     * Consumes the next started activity and returns its class name.
     */
    static String opened(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * A banner means exactly one child in the container, and that child is an AdView.
     */
    private static boolean hasBanner(Activity activity) {
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        return container.getChildCount() == 1 && container.getChildAt(0) instanceof AdView;
    }

    @Test
    public void hubTilesOpenTheirScreensWithTheInterstitialWhenLoaded() {
        ModActivity hub = Robolectric.buildActivity(ModActivity.class).setup().get();
        assertTrue(hasBanner(hub));
        // getGlobalVisibleRect returns false when the tile has no visible area at all.
        assertTrue("the banner leaves the tiles no room", hub.findViewById(R.id.wall_paper).getGlobalVisibleRect(new Rect()));
        // counts the shows of the hub's own interstitial, which keeps its listener
        InterstitialAd ad = hub.interstitialAd;
        int[] shown = {0};
        // Delegating keeps loads and the loaded state real; only show is intercepted, to count it
        // before passing it on.
        hub.interstitialAd = new InterstitialAd(hub) {
            @Override
            public void loadAd(AdRequest request) {
                ad.loadAd(request);
            }

            @Override
            public boolean isLoaded() {
                return ad.isLoaded();
            }

            @Override
            public void show() {
                shown[0]++;
                ad.show();
            }
        };
        // The ad is already loaded after setup, so the first tile click finds it ready.
        assertTrue(ad.isLoaded());

        hub.findViewById(R.id.galerri).performClick();
        assertEquals(StatusGalery.class.getName(), opened(hub));
        // The gallery tile opens its screen without calling show.
        assertEquals("the gallery tile shows no interstitial", 0, shown[0]);

        hub.findViewById(R.id.whatsweb).performClick();
        assertEquals(Whatsweb.class.getName(), opened(hub));
        assertEquals("the loaded interstitial was shown", 1, shown[0]);
        // After being shown and closed, the real ad reports loaded again, so the next tile can
        // show it too.
        assertTrue("the closed interstitial is loaded again", ad.isLoaded());

        // Tiles and expected screens are paired by index; each click adds one show, so the count
        // runs from 2 to 5 across the four tiles.
        int[] tiles = {R.id.statussaver, R.id.quickchat, R.id.wall_paper, R.id.wamoddd};
        Class<?>[] screens = {StatusSaver.class, FastChat.class, GridActivity.class, Gbshow.class};
        for (int i = 0; i < tiles.length; i++) {
            hub.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), opened(hub));
            assertEquals(i + 2, shown[0]);
        }
    }

    @Test
    public void webClientLoadsInItsWebViewAndUpReturnsToTheHub() {
        // setup loads the client URL at once, with JavaScript, DOM storage and the activity's
        // userAgent set.
        Whatsweb screen = Robolectric.buildActivity(Whatsweb.class).setup().get();
        WebView web = screen.findViewById(R.id.webpp);
        assertEquals("https://web.whatsapp.com/%F0%9F%8C%90/en", shadowOf(web).getLastLoadedUrl());
        WebSettings settings = web.getSettings();
        assertEquals(screen.userAgent, settings.getUserAgentString());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(hasBanner(screen));

        // The client hook is called by hand: a link must load inside the same WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/link");
        assertEquals("https://example.com/link", shadowOf(web).getLastLoadedUrl());

        // Up starts the hub and finishes the screen.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertEquals(ModActivity.class.getName(), opened(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bundledPageShowsUnderItsBannerAndBackAndUpReturnToTheHub() {
        // The bundled screen loads kmmod.html from the app's assets.
        Gbshow screen = Robolectric.buildActivity(Gbshow.class).setup().get();
        assertEquals("file:///android_asset/kmmod.html", shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(hasBanner(screen));

        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertEquals(ModActivity.class.getName(), opened(screen));
        assertTrue(screen.isFinishing());

        // A fresh instance tests back on its own, since the first is already finishing.
        Gbshow again = Robolectric.buildActivity(Gbshow.class).setup().get();
        again.onBackPressed();
        assertEquals(ModActivity.class.getName(), opened(again));
        assertTrue(again.isFinishing());
    }
}
