package app.tabs;

import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;

import app.web.WebContainer;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

/**
 * The open tabs and the current one; lists them by title in the tabs drawer, one item each whose
 * id is the tab's index.
 */
public class TitleReporter {
    /**
     * A tab's index in this list is its drawer item id, so call refresh after any change before
     * drawer items are used.
     */
    public static ArrayList<WebContainer> tabs = new ArrayList<>();
    /** The tabs drawer. */
    public static NavigationView navigationView;
    static WebContainer current;

    public static void setCookiesEnabled(boolean enabled) {
        // Applies to every tab, since CookieManager is shared by the whole process.
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    /** Makes the tab the current one; the tab it replaces is no longer current. */
    public static void setCurrent(WebContainer tab) {
        // The check for the same tab keeps a tab current when it is set again.
        if (current != null && current != tab) {
            current.setIsCurrentTab(false);
        }
        current = tab;
        // This also re-reads the search engine setting.
        tab.setIsCurrentTab(true);
    }

    public static WebContainer current() {
        return current;
    }

    /** Lists the tabs by title in the drawer, the current one checked. */
    public static void refresh() {
        Menu menu = navigationView.getMenu();
        // The menu is rebuilt in full so item ids match list indexes after any add or removal.
        menu.clear();
        for (int i = 0; i < tabs.size(); i++) {
            menu.add(0, i, i, tabs.get(i).getTitle()).setCheckable(true).setChecked(tabs.get(i) == current);
        }
    }

    /** The tab that a drawer item stands for. */
    public static WebContainer tabFor(MenuItem item) {
        // Throws IndexOutOfBoundsException if tabs shrank since the last refresh.
        return tabs.get(item.getItemId());
    }
}
