package app.web;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import app.database.HistoryDatabase;

import com.selverix.amazingcreate.R;
import com.selverix.amazingcreate.activity.ReadingActivity;
import com.selverix.amazingcreate.view.AnimatedProgressBar;

/**
 * One browser tab. While it is the current tab it keeps the activity's URL bar and progress bar
 * current; it offers its pages to the activity's context menu and records each finished page in
 * the history.
 */
public class WebContainer extends WebView {
    /** Tabs made since the process started. */
    public static int instanceCount;
    public FullscreenChromeClient chromeClient;
    /** The search engine chosen in the settings, 1 to 13. */
    public int searchEngine;
    /** The activity that holds the tab. */
    public Context context;
    AnimatedProgressBar progressBar;
    EditText urlBar;
    boolean isCurrentTab;

    /** isCurrentTab: whether the new tab starts as the one on screen. */
    public WebContainer(Activity activity, AnimatedProgressBar progressBar, boolean isCurrentTab, EditText urlBar) {
        super(activity);
        // Only counts creations; closing a tab does not lower it.
        instanceCount++;
        // Set before setIsCurrentTab, which reads the preferences through this context.
        context = activity;
        this.progressBar = progressBar;
        this.urlBar = urlBar;
        setIsCurrentTab(isCurrentTab);
        getSettings().setJavaScriptEnabled(true);
        chromeClient = new FullscreenChromeClient(activity, this);
        setWebChromeClient(chromeClient);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Only the current tab writes to the shared URL bar and progress bar.
                if (WebContainer.this.isCurrentTab) {
                    // A file URL is the home page, shown as the green home label.
                    if (url.contains("file")) {
                        // SPANNABLE keeps the color span from Html.fromHtml in the field.
                        WebContainer.this.urlBar.setText(Html.fromHtml("<font color='#228B22'>" + context.getString(R.string.home) + "</font>"), TextView.BufferType.SPANNABLE);
                    } else {
                        WebContainer.this.urlBar.setText(url);
                    }
                    WebContainer.this.progressBar.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Every finished load from any tab is stored, so a page that finishes twice is
                // stored twice.
                ContentValues values = new ContentValues();
                values.put("title", view.getTitle());
                values.put("url", url);
                // Opened and closed for each page, so no connection stays open between loads.
                HistoryDatabase history = new HistoryDatabase(context);
                history.open().insert(HistoryDatabase.HistoryTable.name, null, values);
                history.close();
                if (WebContainer.this.isCurrentTab) {
                    WebContainer.this.progressBar.setVisibility(GONE);
                }
            }
        });
        activity.registerForContextMenu(this);
    }

    /**
     * Takes up the activity whose window now shows the tab, which is a new one when the browser is
     * opened again: its URL bar and progress bar, its dialogs, its window for video and its
     * context menu.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The parent's context is the activity showing the tab now; the one given at construction
        // may be gone.
        Activity activity = (Activity) ((View) getParent()).getContext();
        // The chrome client follows too, so fullscreen video goes to the new window.
        context = chromeClient.activity = activity;
        urlBar = activity.findViewById(R.id.edit);
        progressBar = activity.findViewById(R.id.progressBar);
        // Registering again ties the context menu to the new activity.
        activity.registerForContextMenu(this);
    }

    public void loadHome() {
        // This URL contains "file", so onPageStarted shows it as the home label.
        loadUrl("file:///android_asset/home.html");
    }

    /** Marks whether the tab is the one on screen, and takes up the search engine setting again. */
    public void setIsCurrentTab(boolean isCurrentTab) {
        this.isCurrentTab = isCurrentTab;
        // Defaults to "1" when unset. A stored value that is not a number throws
        // NumberFormatException.
        searchEngine = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("search_engine", "1"));
    }

    /**
     * Registered for the page's script: takes the page's text and title to reading mode.
     */
    public class PageContentBridge {
        Context context;

        public PageContentBridge(Context context) {
            this.context = context;
        }

        /**
         * Only annotated methods are reachable from the page's script. The call arrives on a
         * WebView background thread, not the UI thread.
         */
        @JavascriptInterface
        public void processContent(String text, String title) {
            Intent intent = new Intent(context, ReadingActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("text", text);
            context.startActivity(intent);
        }
    }
}
