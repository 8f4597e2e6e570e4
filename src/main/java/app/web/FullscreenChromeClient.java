package app.web;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.tabs.TitleReporter;

/**
 * A tab's chrome client: shows a page's fullscreen video over the whole window, moves the progress
 * bar while the tab is current and has the tab list retitled when a page's title arrives.
 */
public class FullscreenChromeClient extends WebChromeClient {
    /** True while a fullscreen video is shown. */
    public boolean fullScreen;
    Activity activity;
    WebContainer tab;
    View customView;
    CustomViewCallback callback;

    public FullscreenChromeClient(Activity activity, WebContainer tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Added to the decor view, so the video covers the whole window, bars included.
        customView = view;
        // Kept so onHideCustomView can tell the page that fullscreen has ended.
        this.callback = callback;
        ((FrameLayout) activity.getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullScreen = true;
    }

    @Override
    public void onHideCustomView() {
        ((FrameLayout) activity.getWindow().getDecorView()).removeView(customView);
        // The page must be told, or it keeps its video in the fullscreen state.
        callback.onCustomViewHidden();
        customView = null;
        fullScreen = false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Background tabs load without moving the shared progress bar.
        if (tab.isCurrentTab) {
            tab.progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The whole drawer is rebuilt, since any tab's title may be the one that changed.
        TitleReporter.refresh();
    }
}
