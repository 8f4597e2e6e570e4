/*
 * Runs a tabbed browser screen: a toolbar with an editable address bar, the current tab's web view
 * inside a container in the root layout, a left drawer of actions, and a right drawer listing
 * tabs. The tab list and the current-tab pointer live in TitleReporter, outside the activity.
 * Every tab open, close or switch changes that shared state, and then attachCurrentTab swaps the
 * shown web view. setupViews builds the views and listeners and runs from both onCreate and
 * onResume. Bookmarks are a serialized title-to-URL map in the app's files directory:
 * showBookmarks reads it into two parallel lists for a grid, and each add or delete rewrites the
 * whole file.
 */
package com.selverix.amazingcreate.activity;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.DrawableRes;
import app.adapter.BookmarkAdapter;
import app.database.HistoryDatabase;
import app.tabs.TitleReporter;
import app.util.HistoryTask;
import app.util.SettingsStore;
import app.core.common.util.ThemeApplier;
import app.web.FullscreenChromeClient;
import app.web.WebContainer;

import com.selverix.amazingcreate.R;
import com.selverix.amazingcreate.homeManager.home_controller;
import com.selverix.amazingcreate.view.AnimatedProgressBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The fields are public and are shared by the anonymous listeners below. currentTab caches
 * TitleReporter.current(), and setupViews and attachCurrentTab set it again after each switch, so
 * code that reads the field sees the tab last attached.
 */
public class MainActivity  extends AppCompatActivity {
    public RelativeLayout rootLayout;
    public NavigationView leftNavigation, rightNavigation;
    public RelativeLayout webContainer;
    public EditText urlBar;
    public WebContainer currentTab;
    public AnimatedProgressBar progressBar;
    public Uri launchUri;
    public GridView bookmarksGrid;
    public ActionBarDrawerToggle drawerToggle;
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public MenuItem menuHome, menuBookmark;
    public Button voiceButton;
    public SettingsStore settings;
    public Context context = this;
    /**
     * These two lists run in parallel: index i of bookmarkTitles names the URL at index i of
     * bookmarkUrls. showBookmarks fills them, and the delete handler clears both together so they
     * stay aligned.
     */
    public ArrayList<String> bookmarkTitles = new ArrayList<String>();
    public ArrayList<String> bookmarkUrls = new ArrayList<String>();
    public AppCompatActivity activity;

    /**
     * Because this runs from onCreate and again from every onResume, each run makes a fresh
     * webContainer and registers every listener again. The steps that detach the tab from its old
     * parent let it be added again without the parent-already-set error.
     */
    public void setupViews() {
        activity = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        urlBar = (EditText) findViewById(R.id.edit);
        webContainer = new RelativeLayout(this);
        progressBar = (AnimatedProgressBar) findViewById(R.id.progressBar);
        voiceButton = (Button) findViewById(R.id.voice);
        new TextView(this);

        rootLayout = (RelativeLayout) findViewById(R.id.root);
        leftNavigation = (NavigationView) findViewById(R.id.left_navigation);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.setDrawerElevation(20);
        bookmarksGrid = (GridView) findViewById(R.id.gridview);

        settings = new SettingsStore(this);

        // Right Navigation Drawer Toggle Setup
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

            // The body is empty and super is not called, so the toggle's icon does not animate as
            // a drawer slides.
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            // Sets the lock mode of the right drawer depending on the handedness setting
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // When the right drawer closes in right-handed mode, it is locked shut so a swipe
                // cannot open it. The left drawer's tabs item unlocks it before opening it.
                if (drawerView == findViewById(R.id.right_navigation) && settings.isRightHanded()) {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
                } else if (drawerView == findViewById(R.id.right_navigation)) {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED, Gravity.END);
                }
            }

        };

       // Setting the Drawer Listener according to the previously set toggle
        drawerLayout.setDrawerListener(drawerToggle);

        // Right Navigation Drawer Settings
        new SettingsStore(getApplicationContext());
        // The same handedness rule is applied on every setup, before any close event has happened.
        if (settings.isRightHanded()) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED, Gravity.END);

        }

        // Cookies

        final boolean cookies = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getBoolean("cookie", true);
        // The "cookie" preference defaults to true when unset, so cookies stay on until the user
        // turns them off. The flag is pushed to TitleReporter on every setup.
        if (cookies) {
            TitleReporter.setCookiesEnabled(true);
        } else {
            TitleReporter.setCookiesEnabled(false);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        // Setting up the first WebView

        if (TitleReporter.tabs != null && TitleReporter.tabs.isEmpty()) {
            getApplicationContext();
            // This branch is reached only when the shared tab list exists and is empty, which is
            // the first setup. A repeated setup, or a new activity over the same list, reuses the
            // existing current tab instead.
            currentTab = new WebContainer(this, progressBar, false, urlBar);
            TitleReporter.tabs.add(currentTab);
            TitleReporter.setCurrent(currentTab);
        } else {
            currentTab = TitleReporter.current();

            // Remove WebView from its ViewGroup; it is added again in the next step
            ViewGroup viewGroup = (ViewGroup) currentTab.getParent();
            if (viewGroup != null) {
                viewGroup.removeAllViews();
            }
        }

        // Clearing whatever container held the tab covers both branches, including a freshly made
        // tab that has no parent, so addView below does not fail on a view that is already
        // attached.
        ViewGroup parent = (ViewGroup) currentTab.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        // Add WebView to the activity
        currentTab.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        currentTab.setIsCurrentTab(true);
        TitleReporter.setCurrent(currentTab);

        currentTab = TitleReporter.current();
        // webContainer is a new RelativeLayout on every setup, so the tab is wrapped again and
        // added to rootLayout each time.
        webContainer.addView(currentTab);
        webContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        rootLayout.addView(webContainer);

        // This is read on every setup. onResume clears the intent's data after loading it, so
        // later setups read null.
        launchUri = getIntent().getData();

        // Calling syncState after the listener is set makes the toggle icon match the drawer's
        // current open or closed state.
        drawerToggle.syncState();

        // Right Navigation Drawer Setup
        rightNavigation = (NavigationView) findViewById(R.id.right_navigation);
        // The right drawer is stored on TitleReporter. tabFor later maps items from this drawer
        // back to tabs.
        TitleReporter.navigationView = rightNavigation;
        // A null tint list keeps each tab item's icon in its own colors instead of tinting it.
        rightNavigation.setItemIconTintList(null);
        FloatingActionButton add_ta = (FloatingActionButton)findViewById(R.id.add_ta);
        add_ta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getApplicationContext();
                // A new tab loads the home page, joins the end of the shared list and becomes
                // current. refresh runs before attachCurrentTab swaps it into view.
                final WebContainer tab = new WebContainer(activity, progressBar, false, urlBar);
                tab.loadHome();
                TitleReporter.tabs.add(tab);
                TitleReporter.setCurrent(tab);
                TitleReporter.refresh();
                attachCurrentTab();
            }
        });
        FloatingActionButton remove_tab = (FloatingActionButton)findViewById(R.id.remove_tab);
        remove_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one tab always stays open; with a single tab the button does nothing.
                if (TitleReporter.tabs.size() > 1) {
                    final WebContainer currentTab = TitleReporter.current();
                    // Current is first moved to tab 0, so closing any later tab falls back to the
                    // first one. The local currentTab still holds the closing tab for indexOf. For
                    // example, with [A,B,C] and B current, the list becomes [A,C] and A is shown.
                    TitleReporter.setCurrent(TitleReporter.tabs.get(0));
                    final int index = TitleReporter.tabs.indexOf(currentTab);
                    // To close the first tab, its successor is copied into slot 0 and the
                    // duplicate at slot 1 is removed. For example, [A,B,C] becomes [B,B,C] and
                    // then [B,C], and B is made current. The remove(currentTab) call then finds no
                    // A left to remove.
                    if (index == 0) {
                        final WebContainer container = TitleReporter.tabs.get(index + 1);
                        TitleReporter.tabs.set(0, container);
                        TitleReporter.tabs.remove(index + 1);
                        TitleReporter.tabs.remove(currentTab);

                        TitleReporter.setCurrent(container);
                    } else {
                        TitleReporter.tabs.remove(currentTab);
                    }
                    // The closing tab is destroyed only after it has left the list. refresh and
                    // attachCurrentTab then show the new current tab.
                    currentTab.destroy();
                    TitleReporter.refresh();
                    attachCurrentTab();
                }
            }
        });
        rightNavigation.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(final MenuItem item) {
                // Every item is unchecked first, so only the chosen tab shows as checked.
                final ArrayList<MenuItem> items = new ArrayList<>();

                final Menu menu = rightNavigation.getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    items.add(menu.getItem(i));
                }
                for (final MenuItem mi : items) {
                    mi.setChecked(false);
                }
                item.setChecked(true);

                final WebContainer webView = TitleReporter.tabFor(item);
                TitleReporter.setCurrent(webView);
                attachCurrentTab();
                final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                // "tab_close" defaults to true, so picking a tab closes the right drawer unless
                // the user turned that off.
                final boolean closeDrawer = preferences.getBoolean("tab_close", true);
                if (closeDrawer) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                return false;
            }
        });

     // Left Navigation Drawer Setup
        leftNavigation.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Both drawers close for any left-drawer item. Cases that break instead of
                // returning fall through to the true at the end.
                drawerLayout.closeDrawers();
                switch (item.getItemId()) {
                    case R.id.search:

                        showWebView();
                        // The voice button is looked up again and made visible when the search
                        // item returns to the web view.
                        voiceButton = (Button) findViewById(R.id.voice);
                        voiceButton.setVisibility(View.VISIBLE);
                        return true;
                    case R.id.vpn:
                        startActivity(new Intent(MainActivity.this, home_controller.class));
                        finish();
                        return true;
                    case R.id.inbox:
                        showBookmarks();
                        return true;
                    case R.id.read: {
                        // The page is reloaded, PageContentBridge is registered as
                        // window.INTERFACE, and a javascript: URL then passes the body's innerText
                        // and the document title to its processContent method.
                        currentTab.reload();
                        currentTab.addJavascriptInterface(currentTab.new PageContentBridge(currentTab.context), "INTERFACE");
                        currentTab.loadUrl("javascript:window.INTERFACE.processContent(document.getElementsByTagName('body')[0].innerText,document.title);");
                        break;
                    }
                    case R.id.tabs:
                        // The handedness rule may have locked the right drawer closed, so it is
                        // unlocked before opening. Closing it locks it again through
                        // onDrawerClosed.
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED, Gravity.END);
                        drawerLayout.openDrawer(Gravity.END);
                        return true;

                    case R.id.history: {
                        WebContainer tab = TitleReporter.current();
                        // History is shown by a HistoryTask built from the current tab and its
                        // context.
                        new HistoryTask(tab.context, tab).execute(null);
                        return true;
                    }

                    case R.id.clear_history:
                        item.setChecked(false);
                        // Clearing history empties the "history" table and closes its handle. It
                        // also clears every tab's back/forward list, all web storage and all cookies.
                        HistoryDatabase mDatabaseHelper = new HistoryDatabase(getApplicationContext());
                        SQLiteDatabase database = mDatabaseHelper.database = mDatabaseHelper.open();
                        database.delete("history", null, null);
                        mDatabaseHelper.database.close();

                        for (WebContainer w : TitleReporter.tabs) {
                            w.clearHistory();
                        }

                        WebStorage.getInstance().deleteAllData();
                        CookieManager.getInstance().removeAllCookie();
                        final Snackbar snackbar = Snackbar.make(rootLayout, getResources().getString(R.string.historytast), Snackbar.LENGTH_LONG);
                        // The snackbar's action opens the same history view as the history item.
                        snackbar.setAction(getResources().getString(R.string.action_see),new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        WebContainer tab = TitleReporter.current();
                                        new HistoryTask(tab.context, tab).execute(null);
                                    }
                                });
                        snackbar.show();
                        break;

                    case R.id.credit:
                        LayoutInflater layoutInflater = LayoutInflater.from(context);
                    View promptView = layoutInflater.inflate(R.layout.promt, null);
                    TextView creditView= (TextView) promptView.findViewById(R.id.textView1);
                    creditView.setText(getString(R.string.find));
                    // The dialog theme follows ThemeApplier.dark. The same prompt layout also
                    // serves the bookmark-name dialog in onOptionsItemSelected.
                    AlertDialog.Builder alertDialogBuilder = (ThemeApplier.dark? new AlertDialog.Builder(context, R.style.blackDialogTheme): new AlertDialog.Builder(context));
                    // Content view of the dialog
                    alertDialogBuilder.setView(promptView);
                    final EditText input = (EditText) promptView.findViewById(R.id.editTextDialogUserInput);
                    // The dialog is not cancelable, so back presses and outside taps are ignored
                    // and only the two buttons close it.
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setPositiveButton(R.string.ok,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // findAllAsync highlights every match in the current
                                            // tab. The home item then becomes a close button:
                                            // tapping it clears the highlights with an empty
                                            // query, restores the home icon and puts back the
                                            // load-home action.
                                            TitleReporter.current().findAllAsync(input.getText().toString());

                                            menuHome.setIcon(R.drawable.ic_close_white_24dp);
                                            menuHome.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                                                @Override
                                                public boolean onMenuItemClick(MenuItem item) {
                                                    TitleReporter.current().findAllAsync("");
                                                    menuHome.setIcon(R.drawable.ic_action_home);
                                                    menuHome.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                                                        @Override
                                                        public boolean onMenuItemClick(MenuItem item) {
                                                            TitleReporter.current().loadHome();
                                                            return false;
                                                        }
                                                    });

                                                    return true;
                                                }
                                            });

                                        }
                                    });
                    alertDialogBuilder.setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();

                        break;
                }

                return true;
            }
        });
        // While the bar has focus, the home item clears the text and the bookmark item is hidden.
        // On losing focus, both return and the bar shows currentTab's URL. This relies on
        // onCreateOptionsMenu having already set menuHome and menuBookmark.
        urlBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (v.isFocused()) {

                    urlBar.setCursorVisible(true);
                    menuHome.setIcon(R.drawable.ic_close_white_24dp);
                    menuHome.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            urlBar.setText("");
                            return false;
                        }
                    });
                    menuBookmark.setVisible(false);
                } else {

                    urlBar.setCursorVisible(true);
                    menuHome.setIcon(R.drawable.ic_action_home);
                    urlBar.setSelection(0);
                    menuHome.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            TitleReporter.current().loadHome();
                            return false;
                        }
                    });
                    menuBookmark.setVisible(true);
                    urlBar.setText(currentTab.getUrl());
                }

            }
        });
        urlBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                urlBar.setCursorVisible(true);
                // Only the Go action loads anything. Whatever is typed, the keyboard is hidden and
                // the event is consumed.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    final String query = urlBar.getText().toString();
                    String url = query;


                    if (query.contains("http://") || query.contains("https://")) {
                        currentTab.loadUrl(url);
                    } else if (query.contains("www")) {
                        url = "http://" + query;
                        currentTab.loadUrl(url);
                    } else if (query.contains(".")) {
                        url = "http://" + query;
                        currentTab.loadUrl(url);
                    } else {
                        // The tab's searchEngine code, 1 to 13, picks the query URL. Only spaces
                        // are replaced, each by "+", so "cats and dogs" becomes "cats+and+dogs".
                        switch (currentTab.searchEngine) {

                            case 1:
                                url = "https://www.google.com/search?q=" + query.replace(" ", "+");

                                break;
                            case 2:
                                url = "http://www.bing.com/search?q=" + query.replace(" ", "+");

                                break;
                            case 3:
                                url = "https://search.yahoo.com/search?p=" + query.replace(" ", "+");

                                break;
                            case 4:
                                url = "https://duckduckgo.com/?q=" + query.replace(" ", "+");

                                break;
                            case 5:
                                url = "http://www.ask.com/web?q=" + query.replace(" ", "+");

                                break;
                            case 6:
                                url = "http://www.wow.com/search?s_it=search-thp&v_t=na&q=" + query.replace(" ", "+");

                                break;
                            case 7:
                                url = "https://search.aol.com/aol/search?s_chn=prt_ticker-test-g&q=" + query.replace(" ", "+");

                                break;
                            case 8:
                                url = "https://www.webcrawler.com/serp?q=" + query.replace(" ", "+");

                                break;
                            case 9:
                                url = "http://int.search.mywebsearch.com/mywebsearch/GGmain.jhtml?searchfor=" + query.replace(" ", "+");

                                break;
                            case 10:
                                url = "http://search.infospace.com/search/web?q=" + query.replace(" ", "+");

                                break;
                            case 11:
                                url = "https://www.yandex.com/search/?text=" + query.replace(" ", "+");

                                break;
                            case 12:
                                url = "https://www.startpage.com/do/search?q=" + query.replace(" ", "+");

                                break;
                            case 13:
                                url = "https://searx.me/?q=" + query.replace(" ", "+");

                                break;
                            default:
                                // Unknown search engine: nothing is loaded
                                url = null;
                                break;
                        }

                        if (url != null) {
                            currentTab.loadUrl(url);
                        }
                    }

                    // The soft keyboard is hidden from whichever view holds focus, usually the URL
                    // bar.
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                    urlBar.setCursorVisible(false);
                    return true;
                }
                // Any other editor action also hides the cursor and the keyboard without loading a
                // page.
                urlBar.setCursorVisible(false);

                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return true;
            }
        });


        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_bg));
        // A translucent status bar lets the layout draw behind the system status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        boolean dark = ThemeApplier.dark;

        // Reflection reads every public field of DrawableRes as a static int resource id through
        // getInt(null). A field that is not a static int throws, and the catch only prints the
        // error and skips that field.
        Field[] icons = DrawableRes.class.getFields();

                // In the light theme any color filter is cleared. In the dark theme every listed
                // icon is tinted white with SRC_IN, which keeps each icon's shape from its alpha
                // and replaces its color.
                if (!dark) {
            ArrayList<Drawable> drawables = new ArrayList<>();
                    for (Field icon : icons) {
                        try {
                            drawables.add(getResources().getDrawable(icon.getInt(null)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    for (Drawable d : drawables) {
                        d.setColorFilter(null);
                    }

        } else {
            ArrayList<Drawable> drawables = new ArrayList<>();

            for (Field icon : icons) {
                try {
                    drawables.add(getResources().getDrawable(icon.getInt(null)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            for (Drawable d : drawables) {
                d.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN));
            }
                }
        }

        /**
         * This loads the bookmark file into the lists, rebinds the grid and its click handlers,
         * and replaces rootLayout's contents with the grid. Calling it again merges the file into
         * the existing lists instead of duplicating titles.
         */
        public void showBookmarks() {

            try {
                // The bookmarks are a Java-serialized HashMap of title to URL, stored in the app's
                // private files directory.
                final File bookmarksFile = new File(getApplicationContext().getFilesDir(), "bookmarks.oi");


            if (bookmarksFile.exists()) {
                final FileInputStream fis = new FileInputStream(bookmarksFile);
                final ObjectInputStream ois = new ObjectInputStream(fis);
                HashMap<String, String> my_read;

                    // Any read or cast failure lands in the empty catch below and leaves the lists
                    // as they were. The grid then shows the earlier entries, or nothing.
                    my_read = (HashMap<String, String>) ois.readObject();
                    fis.close();
                    ois.close();

                // Each title is added once together with its URL, and a title saved again keeps
                // its place with the new URL. The grid pairs them by position in the two lists.
                for (final String key : my_read.keySet()) {
                    if (!bookmarkTitles.contains(key)) {
                        bookmarkTitles.add(key);
                        bookmarkUrls.add(my_read.get(key));
                    } else {
                        bookmarkUrls.set(bookmarkTitles.indexOf(key), my_read.get(key));
                    }
                }
            }} catch (final Exception ignored) {
            }
            // Each call builds a new adapter over the same two lists.
            final BookmarkAdapter bookmarkAdapter = new BookmarkAdapter(context, bookmarkTitles, bookmarkUrls);
            bookmarksGrid.setAdapter(bookmarkAdapter);
            bookmarkAdapter.notifyDataSetChanged();

            bookmarksGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    try {
                        // The position indexes bookmarkUrls directly. An out-of-range index is
                        // swallowed by the catch.
                        TitleReporter.current().loadUrl(bookmarkUrls.get(position));
                        showWebView();
                    } catch (Exception ignored) {
                    }
                }
            });
            bookmarksGrid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
                    Log.d("INT", String.valueOf(position));
                    new android.app.AlertDialog.Builder(context)
                            .setTitle(getResources().getString(R.string.delete_dialog_title))
                            .setMessage(getResources().getString(R.string.delete_dialog_content))
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    HashMap<String, String> my_add = new HashMap<>();
                                    File bookmarksFile = new File(context.getFilesDir(), "bookmarks.oi");

                                    try {
                                        // If the file is missing, nothing is removed or written,
                                        // and the lists keep their entries for the reload below.
                                        if (bookmarksFile.exists()) {
                                            FileInputStream fis = new FileInputStream(bookmarksFile);
                                            ObjectInputStream ois = new ObjectInputStream(fis);
                                            HashMap<String, String> my_read = (HashMap<String, String>) ois.readObject();
                                            fis.close();
                                            ois.close();
                                            my_add = my_read;


                                            // The entry is removed by the title at that position.
                                            // Both lists are then cleared, so the showBookmarks
                                            // call below rebuilds them from the rewritten file.
                                            my_add.remove(bookmarkTitles.get(position));
                                            bookmarkTitles.clear();
                                            bookmarkUrls.clear();
                                            bookmarkAdapter.notifyDataSetChanged();
                                        }
                                    } catch (Exception ignored) {
                                    }

                                    try {
                                        if (bookmarksFile.exists()) {
                                            // The whole map, less the removed title, overwrites
                                            // the file.
                                            FileOutputStream oFile = new FileOutputStream(bookmarksFile);
                                            ObjectOutputStream oos = new ObjectOutputStream(oFile);

                                            oos.writeObject(my_add);
                                            oos.flush();
                                            oos.close();
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    // Reloading from the file rebuilds both lists and binds the
                                    // adapter and listeners again.
                                    showBookmarks();
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                }
                            }).show();
                    return true;
                }
            });
            // The bar shows the bookmarks label and the current tab is marked not current.
            // rootLayout then holds only the grid until showWebView puts the web container back.
            urlBar.setText(getResources().getText(R.string.boomarks));
            TitleReporter.current().setIsCurrentTab(false);
            rootLayout.removeAllViews();
            bookmarksGrid.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            bookmarksGrid.setVisibility(View.VISIBLE);
            rootLayout.addView(bookmarksGrid);
        }

        @Override
        public void onBackPressed() {
            // Check if a full screen video is being displayed and hide it if is
            boolean hideFullscreen;
            // A video in full-screen mode takes the first back press, which only leaves full
            // screen.
            FullscreenChromeClient fullscreenClient = currentTab.chromeClient;
            if(fullscreenClient.fullScreen) {
                fullscreenClient.onHideCustomView();
                hideFullscreen = true;
            } else {
                hideFullscreen = false;
            }
            if (!hideFullscreen ) {
                // Next in order: the bookmarks grid returns to the web view. Then a tab with no
                // back history starts home_controller and finishes this activity. Otherwise the
                // tab goes back one page.
                if (bookmarksGrid.getVisibility() == View.VISIBLE) {
                    showWebView();
                } else {
                    if (!TitleReporter.current().canGoBack()) {
                        startActivity(new Intent(MainActivity.this, home_controller.class));
                        finish();
                    } else {
                        TitleReporter.current().goBack();
                    }
                }
            }
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            // The toggle is told about the new configuration and its icon is synced again so it
            // matches the drawer state.
            drawerToggle.onConfigurationChanged(newConfig);
            drawerToggle.syncState();
        }

        @Override
        public boolean onCreateOptionsMenu(final Menu menu) {
            // The empty title leaves the toolbar to the URL bar. menuHome and menuBookmark are
            // kept so the focus and find handlers can swap their icons and actions later.
            setTitle("");
            getMenuInflater().inflate(R.menu.main, menu);
            menuHome = menu.findItem(R.id.action_home);
            menuBookmark = menu.findItem(R.id.action_book);
            menuHome.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    TitleReporter.current().loadHome();
                    return false;
                }
            });
            if (ThemeApplier.dark) {
                menuBookmark.getIcon().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN));
            }
            return true;
        }

        @Override
        public boolean onOptionsItemSelected(final MenuItem item) {
            final int id = item.getItemId();
            // The bookmark dialog reuses the prompt layout, pre-filled with the page title as the
            // bookmark's name.
            if (id == R.id.action_book) {
                LayoutInflater layoutInflater = LayoutInflater.from(this);
                View promptView = layoutInflater.inflate(R.layout.promt, null);
                final AlertDialog.Builder builder = (ThemeApplier.dark? new AlertDialog.Builder(this, R.style.blackDialogTheme): new AlertDialog.Builder(this));
                builder.setView(promptView);
                final EditText input = (EditText) promptView.findViewById(R.id.editTextDialogUserInput);
                try {
                    // If reading the title throws, the name falls back to "Web Page".
                    input.setText(currentTab.getTitle());
                } catch (final Exception ignored) {
                    input.setText("Web Page");
                }
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // The existing map is read and merged first, so saving adds to the file
                        // instead of replacing it.
                        final HashMap<String, String> my_add = new HashMap();
                        final WebView webView = TitleReporter.current();
                        try {
                            final String name = input.getText().toString();
                            final File bookmarksFile = new File(getApplicationContext().getFilesDir(), "bookmarks.oi");
                            if (bookmarksFile.exists()) {
                                final FileInputStream fis = new FileInputStream(bookmarksFile);
                                final ObjectInputStream ois = new ObjectInputStream(fis);
                                final HashMap<String, String> my_read = (HashMap<String, String>) ois.readObject();
                                ois.close();
                                my_add.putAll(my_read);
                            }
                            // put replaces a bookmark that has the same name. Saving "News" twice
                            // keeps only the later URL.
                            my_add.put(name, webView.getUrl());
                            final FileOutputStream oFile = new FileOutputStream(bookmarksFile);
                            final ObjectOutputStream oos = new ObjectOutputStream(oFile);
                            oos.writeObject(my_add);
                            oos.flush();
                            oos.close();
                            final Snackbar snackbar = Snackbar.make(rootLayout, getResources().getString(R.string.action_added), Snackbar.LENGTH_LONG);
                            snackbar.setAction(getResources().getString(R.string.action_see), new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    showBookmarks();
                                }
                            });
                            snackbar.show();

                        } catch (final Exception ignored) {
                        }

                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                // create an alert dialog
                AlertDialog alert = builder.create();
                alert.show();


            }
            // super runs for every item, including after the bookmark dialog has been shown.
            return super.onOptionsItemSelected(item);
        }

        @Override
        public void onPause() {
            super.onPause();
            drawerLayout.invalidate();
            // Every tab's WebView.onPause runs, not just the visible tab's.
            for (final WebContainer w : TitleReporter.tabs) {
                w.onPause();
            }
        }

        @Override
        public void onResume() {
            super.onResume();

            // The container and listeners are rebuilt around the shared tabs on each resume.
            setupViews();

            // A URL from the launching intent takes priority, on the first resume only. Without
            // one, a tab with no URL loads the home page.
            if (launchUri != null) {
                currentTab.loadUrl(launchUri.toString());
            } else {
                urlBar.setText(currentTab.getUrl());
            }

            if (launchUri != null) {
                // Clearing the intent's data means the next setupViews reads a null launchUri.
                getIntent().setData(null);
            } else if (currentTab.getUrl() == null) {
                currentTab.loadHome();
            }

            // Every tab is resumed, matching the pause of every tab in onPause.
            for (final WebContainer w : TitleReporter.tabs) {
                w.onResume();
            }

            TitleReporter.refresh();
            try {
                // Any URL containing "file" is shown as a green home label instead. A null URL
                // throws here, and the catch then skips the rest of the block, including hiding
                // the progress bar.
                if (currentTab.getUrl().contains("file")) {

                    urlBar.setText(Html.fromHtml("<font color='#228B22'>" + getResources().getString(R.string.home) + "</font>"), TextView.BufferType.SPANNABLE);
                }

                progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
            }

        }




        /**
         * This shows TitleReporter's current tab: it wraps the tab in a new container, removes
         * every non-grid child of rootLayout, adds the container and updates the URL bar.
         */
        public void attachCurrentTab() {

            currentTab = TitleReporter.current();

            currentTab.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            webContainer = new RelativeLayout(this);
            final ViewGroup parent = (ViewGroup) currentTab.getParent();

            if (parent != null) {
                parent.removeAllViews();
            }
            // Add WebView to the activity

            webContainer.addView(currentTab);

            // The loop walks backwards so that removing a child does not shift the indices still
            // to be visited. GridViews are kept, so the bookmarks grid stays in the layout.
            for (int i = rootLayout.getChildCount() - 1; i >= 0; i--) {
                if (rootLayout.getChildAt(i) instanceof GridView) {
                } else {
                    final View child = rootLayout.getChildAt(i);
                    rootLayout.removeView(child);
                }
            }
            rootLayout.addView(webContainer);

            // A tab with no URL yet shows the green home label instead of an empty bar.
            if (currentTab.getUrl() == null) {

                urlBar.setText(Html.fromHtml("<font color='#228B22'>" + getResources().getString(R.string.home) + "</font>"), TextView.BufferType.SPANNABLE);
            } else {
                urlBar.setText(currentTab.getUrl());
            }
        }

        @Override
        public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Request code 1 matches the speech request started in voice().
            if (requestCode == 1) {
                if (resultCode == android.app.Activity.RESULT_OK && null != data) {
                    final ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // The first match, the one the recognizer ranks highest, fills the URL bar. It
                    // still has to be submitted with Go.
                    urlBar.setText(matches.get(0));
                }
            }
        }

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            // Theme setup runs before super.onCreate and setContentView, so it is in place when
            // the layout inflates.
            new ThemeApplier(this).apply();
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);
            setupViews();
        }

        @Override
        public void onCreateContextMenu(final ContextMenu menu, final View v, final ContextMenu.ContextMenuInfo menuInfo) {
            super.onCreateContextMenu(menu, v, menuInfo);
            // The hit test describes what was long-pressed in the current tab: its type and,
            // through getExtra, its URL.
            final WebView.HitTestResult result = currentTab.getHitTestResult();

            MenuItem.OnMenuItemClickListener handler = new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(final MenuItem item) {
                    // The URL is read when an item is clicked, from the result captured when the
                    // menu was built.
                    final String url = result.getExtra();

                    switch (item.getItemId()) {
                        case 1: {
                            // The image is saved under the guessed file name in the public
                            // Downloads directory, with a notification that stays visible after
                            // completion.
                            final String fileName = URLUtil.guessFileName(url, "", "");

                            final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                            request.allowScanningByMediaScanner();
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                            final DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                            manager.enqueue(request);
                            break;
                        }
                        case 2: {
                            currentTab.loadUrl(url);
                            break;
                        }
                        case 3: {
                            final ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // The clip has an empty label and holds the link URL as plain text.
                            final ClipData clip = ClipData.newPlainText("", url);
                            clipboard.setPrimaryClip(clip);
                            break;
                        }
                    }
                    return true;
                }

            };


            // Images get the download and view items, the download only for an http or https
            // source. Links get only the copy item. Other hit types get no items.
            if ((result.getType() != WebView.HitTestResult.IMAGE_TYPE) && (result.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
                // Images get a view item and, for an http or https source only, a download item.
                // Links get only the copy item. Other hit types get no items.
                if ((result.getType() == WebView.HitTestResult.ANCHOR_TYPE) || (result.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE)) {
                    menu.setHeaderTitle(result.getExtra());
                    menu.add(0, 3, 0, getString(R.string.save_link)).setOnMenuItemClickListener(handler);
                }
            } else {
                menu.setHeaderTitle(result.getExtra());
                if (URLUtil.isNetworkUrl(result.getExtra())) {
                    menu.add(0, 1, 0, getString(R.string.download_picture)).setOnMenuItemClickListener(handler);
                }
                menu.add(0, 2, 0, getString(R.string.see_picture)).setOnMenuItemClickListener(handler);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }


        /**
         * This starts free-form speech recognition with request code 1, which onActivityResult
         * matches to fill the URL bar.
         */
        public void voice(View view) {
            startActivityForResult(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM), 1);

        }

        /**
         * This leaves the bookmarks view: the current tab is marked current again, the grid is
         * hidden, and rootLayout is emptied and given back webContainer. Nothing happens if the
         * grid was never found.
         */
        public void showWebView() {
            if (bookmarksGrid != null) {

                final WebContainer tab = TitleReporter.current();
                tab.setIsCurrentTab(true);

                urlBar.setText(tab.getUrl());
                bookmarksGrid.setVisibility(View.GONE);
                rootLayout.removeAllViews();

                webContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                rootLayout.addView(webContainer);

                // The "file" check reads the currentTab field, not the local tab fetched above.
                if (currentTab.getUrl() != null && currentTab.getUrl().contains("file")) {

                    urlBar.setText(Html.fromHtml("<font color='#228B22'>" + getResources().getString(R.string.home) + "</font>"), TextView.BufferType.SPANNABLE);
                }
                webContainer.setVisibility(View.VISIBLE);
            }
        }
    }
