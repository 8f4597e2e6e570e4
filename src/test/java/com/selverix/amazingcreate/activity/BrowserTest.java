/*
 * Robolectric tests that drive MainActivity, the browser, through its real views and check tabs,
 * URL bar, drawers, bookmarks, history, reading mode, find, the page context menu, back handling
 * and settings. Each test starts from freshProcess, which resets static state that outlives an
 * activity within one JVM: the tab list, the WebContainer counter, theme and settings flags, and
 * Material's singleton snackbar manager. start builds and sets up a MainActivity and keeps its
 * controller, so tests can pause, resume or destroy it and start another. Helpers then act as a
 * user would, tapping drawer items, answering dialogs or pressing Go, and idle the main looper so
 * queued work lands before the asserts.
 */
package com.selverix.amazingcreate.activity;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import app.core.common.util.AppState;
import app.core.common.util.ThemeApplier;
import app.database.HistoryDatabase;
import app.tabs.TitleReporter;
import app.web.WebContainer;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.google.android.material.navigation.NavigationView;
import com.selverix.amazingcreate.R;
import com.selverix.amazingcreate.homeManager.home_controller;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /**
     * The asset page a new tab loads; tests compare it with a tab's last loaded URL.
     */
    static final String HOME = "file:///android_asset/home.html";
    ActivityController<MainActivity> controller;
    MainActivity main;

    /**
     * Static fields survive from one test to the next in the same process; without clearing them a
     * test would see the previous test's tabs, counter or theme.
     */
    @Before
    public void freshProcess() throws Exception {
        TitleReporter.tabs.clear();
        WebContainer.instanceCount = 0;
        ThemeApplier.dark = false;
        AppState.fragmentOpen = AppState.settingsOpen = false;
        // the snackbar queue, whose shown snackbar would otherwise outlive its test
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        // The field is private, so reflection must open it before it can be set to null.
        snackbars.setAccessible(true);
        snackbars.set(null, null);
    }

    /**
     * Builds, sets up and stores a new activity; a second call replaces main and controller, so
     * later helpers act on the newest browser. A null intent starts it as a plain launch.
     */
    MainActivity start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent);
        return main = controller.setup().get();
    }

    /**
     * Fires a left drawer menu item by id, as a tap would, then runs whatever work it posted.
     */
    void drawerItem(int id) {
        main.leftNavigation.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the drawer's slide to its end, as the frames of a screen would. */
    void settle() {
        // 40 steps of 20 ms give the drawer 800 ms of scroll computation and posted frames, which
        // in these tests is long enough for an open or close slide to finish.
        for (int i = 0; i < 40; i++) {
            main.drawerLayout.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Robolectric's WebView records loads instead of fetching them, so tests check what a tab was
     * told to load.
     */
    static String last(WebView tab) {
        return shadowOf(tab).getLastLoadedUrl();
    }

    /**
     * The latest dialog of any kind; callers expect an AppCompat AlertDialog, otherwise the cast
     * throws.
     */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types the text into the latest dialog's prompt and presses OK. */
    static void answer(String text) {
        ((EditText) dialog().findViewById(R.id.editTextDialogUserInput)).setText(text);
        // The click runs the positive button's listener; idling then runs whatever that listener
        // posted.
        dialog().getButton(BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Does not idle the looper, so callers see only what the editor action does at once.
     */
    void go(String text) {
        main.urlBar.setText(text);
        main.urlBar.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    /**
     * getNextStartedActivity also removes the intent from the queue, so a second call sees the
     * activity started after it.
     */
    static String opened(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Checks a plain launch and a VIEW-intent launch, and that pause then resume neither swaps the
     * tab nor reloads the page.
     */
    @Test
    public void startsWithOneTabOnTheHomePageAndLoadsALaunchUrl() throws Exception {
        start(null);
        assertEquals(1, TitleReporter.tabs.size());
        assertEquals(HOME, last(main.currentTab));
        // Opening the asset throws if home.html is absent, so this proves the home page ships with
        // the app.
        main.getAssets().open("home.html").close();
        assertEquals("Home", main.urlBar.getText().toString());
        // The span over the four letters of Home must carry exactly this ARGB colour.
        assertEquals(0xFF228B22, main.urlBar.getText().getSpans(0, 4, ForegroundColorSpan.class)[0].getForegroundColor());
        WebContainer tab = main.currentTab;
        controller.pause().resume();
        assertSame(tab, main.currentTab);

        // A second start in the same test: the launch URL replaces the home page and the tab count
        // is still one.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/")));
        assertEquals("https://example.com/", last(main.currentTab));
        assertEquals(1, TitleReporter.tabs.size());
        main.currentTab.loadUrl("https://elsewhere.example/");
        controller.pause().resume();
        assertEquals("a resume keeps the page", "https://elsewhere.example/", last(main.currentTab));
    }

    /**
     * create() alone stops before start and resume, so the tab exists but has loaded nothing; the
     * search item must then put that tab first inside rootLayout's first child.
     */
    @Test
    public void theSearchItemShowsATabThatHasNoUrlYet() {
        controller = Robolectric.buildActivity(MainActivity.class).create();
        main = controller.get();
        assertNull(main.currentTab.getUrl());
        drawerItem(R.id.search);
        assertSame(main.currentTab, ((ViewGroup) main.rootLayout.getChildAt(0)).getChildAt(0));
        assertEquals(View.VISIBLE, main.voiceButton.getVisibility());
    }

    @Test
    public void goLoadsAddressesAsTheyAreOrWithHttpSearchesOtherTextAndHidesTheKeyboard() {
        start(null);
        InputMethodManager keyboard = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Robolectric does not move focus by itself, so the URL bar is made the focused view whose
        // keyboard Go must hide.
        shadowOf(main).setCurrentFocus(main.urlBar);
        String[] typed = {"https://a.org/x", "www.b", "c.org", "two words"};
        String[] loaded = {"https://a.org/x", "http://www.b", "http://c.org", "https://www.google.com/search?q=two+words"};
        for (int i = 0; i < typed.length; i++) {
            // The keyboard is shown again before every Go, so the hidden check can fail in each
            // round.
            keyboard.showSoftInput(main.urlBar, 0);
            go(typed[i]);
            assertEquals(loaded[i], last(main.currentTab));
            assertFalse(shadowOf(keyboard).isSoftInputVisible());
        }

        // the search item shows the voice button, whose speech result fills the URL bar
        drawerItem(R.id.search);
        main.voiceButton.performClick();
        // The voice button starts speech recognition for a result; the test feeds that result back
        // itself.
        Intent speech = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        ArrayList<String> heard = new ArrayList<>(Arrays.asList("spoken words"));
        shadowOf(main).receiveResult(speech, android.app.Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals("spoken words", main.urlBar.getText().toString());
    }

    /**
     * The last tab cannot be closed: a second remove leaves the same tab in the list.
     */
    @Test
    public void tabsAreAddedListedSwitchedAndClosedButNeverTheLast() {
        start(null);
        WebContainer first = main.currentTab;
        first.loadUrl("https://one.example/");
        // A new tab opens on the home page and becomes current.
        main.findViewById(R.id.add_ta).performClick();
        WebContainer second = main.currentTab;
        assertEquals(2, TitleReporter.tabs.size());
        assertEquals(HOME, last(second));
        second.loadUrl("https://two.example/");
        shadowOf(second).getWebChromeClient().onReceivedTitle(second, "two");
        // under Robolectric a WebView's title is its URL
        assertEquals("https://two.example/", main.rightNavigation.getMenu().getItem(1).getTitle().toString());

        // Here item id 0 selects the first tab, as the switch back to first shows.
        main.drawerLayout.openDrawer(Gravity.END, false);
        main.rightNavigation.getMenu().performIdentifierAction(0, 0);
        // Selecting a tab closes the drawer, whose close only completes once its slide runs.
        settle();
        assertSame(first, main.currentTab);
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.END));
        // the page loads of a tab in the background leave the URL bar alone
        shadowOf(second).getWebViewClient().onPageStarted(second, "https://later.example/", null);
        assertEquals("https://one.example/", main.urlBar.getText().toString());

        // Removing the current first tab makes the second current and destroys the removed
        // WebView.
        main.findViewById(R.id.remove_tab).performClick();
        assertEquals(1, TitleReporter.tabs.size());
        assertSame(second, TitleReporter.current());
        assertTrue(shadowOf(first).wasDestroyCalled());
        main.findViewById(R.id.remove_tab).performClick();
        assertSame(second, TitleReporter.tabs.get(0));
    }

    @Test
    public void theTabsItemOpensTheDrawerThatTheHandednessSettingLocks() {
        // With right_handed set, the end drawer starts locked closed and opens through the tabs
        // item.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("right_handed", true).commit();
        start(null);
        DrawerLayout drawer = main.drawerLayout;
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.END));
        drawerItem(R.id.tabs);
        settle();
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.END));
        drawer.closeDrawer(Gravity.END);
        settle();
        // Closing puts the lock back, so a swipe cannot open the drawer again.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.END));
    }

    /**
     * Bookmarks are keyed by title: saving Bee again on another page replaces the entry instead of
     * adding a second one.
     */
    @Test
    public void theStarSavesABookmarkThatTheGridOpensAndALongPressDeletes() {
        start(null);
        main.currentTab.loadUrl("https://b.example/");
        shadowOf(main).clickMenuItem(R.id.action_book);
        answer("Bee");
        drawerItem(R.id.inbox);
        GridView grid = main.bookmarksGrid;
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals("Bee", grid.getAdapter().getItem(0));
        // Loading home first means the later load can only come from the grid click.
        main.currentTab.loadHome();
        grid.performItemClick(null, 0, 0);
        assertEquals("https://b.example/", last(main.currentTab));
        // Opening a bookmark also hides the grid.
        assertEquals(View.GONE, grid.getVisibility());

        // the same title saved again on another page: the grid opens the new page
        main.currentTab.loadUrl("https://c.example/");
        shadowOf(main).clickMenuItem(R.id.action_book);
        answer("Bee");
        drawerItem(R.id.inbox);
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        assertEquals("https://c.example/", last(main.currentTab));

        // The grid was hidden by the last click, so the drawer item shows it again before the long
        // press.
        drawerItem(R.id.inbox);
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        // The long press asks for confirmation; pressing its positive button deletes the entry.
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, grid.getAdapter().getCount());
    }

    /**
     * onPageFinished is called by hand because Robolectric fires no page callbacks; each finished
     * page adds a history row.
     */
    @Test
    public void finishedPagesGoToHistoryWhichLoadsAnEntryAndIsClearedEverywhere() {
        start(null);
        WebContainer tab = main.currentTab;
        for (String url : new String[]{"https://h1.example/", "https://h2.example/"}) {
            tab.loadUrl(url);
            shadowOf(tab).getWebViewClient().onPageFinished(tab, url);
        }
        // A cookie set before clearing shows that the clear removes cookies too.
        CookieManager.getInstance().setCookie("https://h1.example/", "a=b");
        drawerItem(R.id.history);
        ListView entries = dialog().getListView();
        assertEquals(2, entries.getCount());
        entries.performItemClick(null, 1, 1); // newest first: the older page
        assertEquals("https://h1.example/", last(tab));

        // Clear history empties the tab's back list, the cookies and the history table in one
        // step.
        drawerItem(R.id.clear_history);
        assertTrue(shadowOf(tab).wasClearHistoryCalled());
        assertNull(CookieManager.getInstance().getCookie("https://h1.example/"));
        // Opens the database directly to count rows; try-with-resources closes it afterwards.
        try (SQLiteDatabase history = new HistoryDatabase(main).open()) {
            assertEquals(0, DatabaseUtils.queryNumEntries(history, "history"));
        }
        // The snackbar's action brings up a history dialog that, with nothing left, lists zero
        // entries and stays showing.
        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(0, dialog().getListView().getCount());
        assertTrue(dialog().isShowing());
    }

    /**
     * Reading mode injects JavaScript that hands page text to a bridge named INTERFACE; the test
     * calls the bridge itself as the page would, with body first and title second.
     */
    @Test
    public void readingModeShowsThePageTextAndTitleInvertsAndGoesUp() {
        start(null);
        drawerItem(R.id.read);
        assertTrue(last(main.currentTab).startsWith("javascript:window.INTERFACE.processContent("));
        ((WebContainer.PageContentBridge) shadowOf(main.currentTab).getJavascriptInterface("INTERFACE")).processContent("Body", "Title");
        // The bridge starts ReadingActivity; that intent is built into a real activity so its
        // views can be checked.
        ReadingActivity reading = Robolectric.buildActivity(ReadingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Title", reading.textViewTitle.getText().toString());
        assertEquals("Body", reading.textViewBody.getText().toString());
        // Text starts opaque black; invert turns it opaque white on an opaque black scroll
        // background.
        assertEquals(0xFF000000, reading.textViewBody.getCurrentTextColor());
        shadowOf(reading).clickMenuItem(R.id.action_invert);
        assertEquals(0xFFFFFFFF, reading.textViewBody.getCurrentTextColor());
        assertEquals(0xFF000000, ((ColorDrawable) reading.findViewById(R.id.scroll).getBackground()).getColor());
        shadowOf(reading).clickMenuItem(android.R.id.home);
        assertTrue(reading.isFinishing());
    }

    /**
     * While a find is active the home button ends it and keeps the page; the next tap goes home.
     */
    @Test
    public void findTurnsTheHomeItemIntoACloseItemUntilTapped() {
        start(null);
        // The credit item starts find, whose prompt takes the search text.
        drawerItem(R.id.credit);
        answer("needle");
        main.currentTab.loadUrl("https://f.example/");
        main.findViewById(R.id.action_home).performClick();
        assertEquals("https://f.example/", last(main.currentTab));
        main.findViewById(R.id.action_home).performClick();
        assertEquals(HOME, last(main.currentTab));
    }

    /**
     * Context menu ids as used here: 1 downloads the image, 2 views it in the tab, 3 copies a
     * link.
     */
    @Test
    public void pageContextMenuOffersDownloadAndViewForImagesAndCopyForLinks() {
        start(null);
        WebContainer tab = main.currentTab;
        shadowOf(tab).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "https://i.example/p.png"));
        ContextMenuBuilder menu = new ContextMenuBuilder(main);
        tab.createContextMenu(menu);
        assertEquals(2, menu.size());
        menu.performIdentifierAction(1, 0);
        // The download request is counted through Robolectric's DownloadManager shadow.
        assertEquals(1, shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        menu.performIdentifierAction(2, 0);
        assertEquals("https://i.example/p.png", last(tab));

        // an inline image can be viewed but not downloaded
        shadowOf(tab).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "data:image/png;base64,iVBORw0KGgo="));
        menu = new ContextMenuBuilder(main);
        tab.createContextMenu(menu);
        // A data: URL yields only the view item; id 1, the download, is absent.
        assertEquals(1, menu.size());
        assertNull(menu.findItem(1));

        shadowOf(tab).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://l.example/"));
        menu = new ContextMenuBuilder(main);
        tab.createContextMenu(menu);
        assertEquals(1, menu.size());
        // Copy puts the link on the clipboard as the text of the first clip item.
        menu.performIdentifierAction(3, 0);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://l.example/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * After the browser is destroyed and reopened from the home screen, page events and dialogs
     * must reach the new MainActivity, not the destroyed one.
     */
    @Test
    public void aTabOpenedAgainFromTheHomeScreenActsOnTheNewBrowser() {
        start(null);
        drawerItem(R.id.vpn);
        // The first browser is fully destroyed before the second one starts.
        controller.pause().stop().destroy();
        home_controller home = Robolectric.buildActivity(home_controller.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Drops starts made while setting up home, so the next one read is the browser launch from
        // its menu.
        shadowOf(home).clearNextStartedActivities();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.browser, 0);
        start(shadowOf(home).getNextStartedActivity());

        WebContainer tab = main.currentTab;
        shadowOf(tab).getWebViewClient().onPageStarted(tab, "https://again.example/", null);
        assertEquals("https://again.example/", main.urlBar.getText().toString());
        drawerItem(R.id.history);
        Context owner = dialog().getContext();
        // A dialog's context may be a wrapper such as a themed one; unwrapping base contexts finds
        // the activity that owns the dialog.
        while (!(owner instanceof MainActivity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        assertSame(main, owner);
    }

    /**
     * Each back press undoes one layer in order: fullscreen video, bookmarks grid, page history,
     * then starting home_controller and finishing.
     */
    @Test
    public void backLeavesFullscreenThenBookmarksThenGoesBackThenOpensHome() {
        start(null);
        WebContainer tab = main.currentTab;
        View video = new View(main);
        boolean[] hidden = {false};
        // The callback records that the browser told the page to leave fullscreen.
        shadowOf(tab).getWebChromeClient().onShowCustomView(video, () -> hidden[0] = true);
        assertSame(main.getWindow().getDecorView(), video.getParent());
        main.onBackPressed();
        assertTrue(hidden[0]);
        assertNull(video.getParent());
        drawerItem(R.id.inbox);
        main.onBackPressed();
        assertEquals(View.GONE, main.bookmarksGrid.getVisibility());
        // With history available, back goes back once in the tab instead of leaving.
        shadowOf(tab).setCanGoBack(true);
        main.onBackPressed();
        assertEquals(1, shadowOf(tab).getGoBackInvocations());
        shadowOf(tab).setCanGoBack(false);
        main.onBackPressed();
        assertEquals(home_controller.class.getName(), opened(main));
        assertTrue(main.isFinishing());

        start(null);
        // The vpn item also starts home_controller.
        drawerItem(R.id.vpn);
        assertEquals(home_controller.class.getName(), opened(main));
    }

    /**
     * Changes settings through their list rows, then starts a browser that must read them: cookies
     * off, a dark theme and DuckDuckGo search.
     */
    @Test
    public void settingsHoldWhatTheBrowserReadsAndANestedPageThatBackLeaves() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragment page = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.layout);
        ListView list = page.getView().findViewById(android.R.id.list);
        list.performItemClick(null, 0, 0); // cookie off
        list.performItemClick(null, 3, 3); // dark theme on
        list.performItemClick(null, 4, 4); // the search engine page
        shadowOf(Looper.getMainLooper()).idle();
        // The nested page is tracked by the static AppState.fragmentOpen flag, which freshProcess
        // resets.
        assertTrue(AppState.fragmentOpen);
        // The fragment is looked up again because the nested page now occupies the layout.
        page = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.layout);
        ((ListPreference) page.findPreference("search_engine")).setValue("4");
        // Back first leaves the nested page; a second back then starts MainActivity.
        settings.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppState.fragmentOpen);
        page = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.layout);
        assertTrue(page.findPreference("tab_close") != null && page.findPreference("right_handed") != null);
        settings.onBackPressed();
        assertEquals(MainActivity.class.getName(), opened(settings));

        start(null);
        assertFalse(CookieManager.getInstance().acceptCookie());
        TypedValue light = new TypedValue();
        main.getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, light, true);
        // isLightTheme resolving to 0 means the dark theme is in force.
        assertEquals(0, light.data);
        go("two words");
        assertEquals("https://duckduckgo.com/?q=two+words", last(main.currentTab));
    }
}
