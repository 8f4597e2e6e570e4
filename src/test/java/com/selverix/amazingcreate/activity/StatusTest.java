/*
 * Robolectric tests of the status saver screen and the saved-status gallery, run against real
 * files under Robolectric's external storage. folders sets two paths before each test: the source
 * folder the saver lists and the folder saves are copied into. picture writes tiny PNGs with a
 * chosen age so newest-first order can be checked, while grantStorage, pullToRefresh and itemAt
 * replace a permission grant, a swipe gesture and a laid-out list row. The tests cover listing,
 * the permission flow, saving a file, refresh, the menu items and the gallery.
 */
package com.selverix.amazingcreate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.core.adapter.StatusAdapter;
import app.data.LinkEntry;
import app.data.LinkEntryDetailed;

import com.selverix.amazingcreate.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StatusTest {

    private File statuses;
    private File saved;

    @Before
    public void folders() {
        // The source folder is created up front, even in tests that write no pictures into it.
        statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        // Only the path is set here; picture creates the folder when a test needs files in it.
        saved = new File(Environment.getExternalStorageDirectory(), "Status Saver");
        statuses.mkdirs();
    }

    /** Writes a small picture file with the given age in minutes. */
    private static File picture(File folder, String name, int minutesOld) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4x4 PNG at quality 100 gives a small but real, decodable image file.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // minutesOld times 60,000 ms back from now; 30 gives a time 1,800,000 ms in the past. The
        // long literal keeps the product in long arithmetic.
        file.setLastModified(System.currentTimeMillis() - minutesOld * 60_000L);
        return file;
    }

    private static void grantStorage() {
        // The permission is granted to the application, so later checks from any of its activities
        // see it granted.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // The refresh listener sits in a private field; calling it directly runs the refresh
        // without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static RecyclerView.ViewHolder itemAt(RecyclerView list, int position) {
        // RecyclerView creates view holders only on layout, so it is measured and laid out in a
        // 1080 by 1920 box first.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void savedStatusesAreListedNewestFirstTwoARow() throws Exception {
        grantStorage();
        picture(statuses, "old.jpg", 30);
        picture(statuses, "new.jpg", 1);
        StatusSaver screen = Robolectric.buildActivity(StatusSaver.class).setup().get();

        StatusAdapter adapter = (StatusAdapter) screen.recyclerView.getAdapter();
        assertEquals(2, adapter.getItemCount());
        LinkEntryDetailed first = (LinkEntryDetailed) adapter.statusList.get(0);
        assertEquals("Story Saver: 1", first.title);
        assertEquals("new.jpg", first.description);
        assertEquals(new File(statuses, "new.jpg").getAbsolutePath(), first.subtitle);
        assertEquals(2, ((GridLayoutManager) screen.recyclerView.getLayoutManager()).getSpanCount());
    }

    @Test
    public void withoutStoragePermissionItAsksAndListsOnceGranted() throws Exception {
        // No permission is granted here, so setup must ask instead of listing.
        picture(statuses, "a.jpg", 1);
        ActivityController<StatusSaver> controller = Robolectric.buildActivity(StatusSaver.class);
        StatusSaver screen = controller.get();
        // The rationale flag is set before setup, so the screen opens its explanation dialog
        // first.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        controller.setup();
        // No adapter is set while the permission is not granted.
        assertNull(screen.recyclerView.getAdapter());

        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's positive button requests the permission with request code 123.
        assertEquals(123, shadowOf(screen).getLastRequestedPermission().requestCode);

        // denied for good: no rationale, and no new request that would be denied again at once
        Object asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        screen.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // The same request object shows that no new request was made after the denial.
        assertSame(asked, shadowOf(screen).getLastRequestedPermission());

        grantStorage();
        // Once granted, the result callback builds the list at once with the one picture.
        screen.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void eachStatusIsSavedIntoTheSaverFolder() throws Exception {
        grantStorage();
        picture(statuses, "story.jpg", 1);
        StatusSaver screen = Robolectric.buildActivity(StatusSaver.class).setup().get();

        // The holder at position 0 exposes the save button that is clicked next.
        StatusAdapter.Holder item = (StatusAdapter.Holder) itemAt(screen.recyclerView, 0);
        item.save.performClick();

        File copy = new File(saved, "story.jpg");
        assertTrue(copy.exists());
        // Equal length shows the whole file was copied, under its own name.
        assertEquals(new File(statuses, "story.jpg").length(), copy.length());
        assertEquals("Saved to Status Saver", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshReloadsAndMenuOpensMessengerTutorialAndUp() throws Exception {
        grantStorage();
        StatusSaver screen = Robolectric.buildActivity(StatusSaver.class).setup().get();
        // An empty source folder still gives an adapter, with zero items.
        assertEquals(0, screen.recyclerView.getAdapter().getItemCount());

        picture(statuses, "later.jpg", 1);
        // The refresh rereads the folder at once, before the looper runs.
        pullToRefresh(screen.swipeRefreshLayout);
        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());
        // Running two seconds of posted work stops the indicator and shows the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(screen.swipeRefreshLayout.isRefreshing());
        assertEquals("Refreshed!", ShadowToast.getTextOfLatestToast());

        shadowOf(screen).clickMenuItem(R.id.tutorial);
        AlertDialog tutorial = (AlertDialog) ShadowDialog.getLatestDialog();
        // The tutorial dialog holds a WebView inside AppCompat's custom panel, loaded with the
        // blogurl string.
        WebView page = (WebView) ((ViewGroup) tutorial.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals(screen.getString(R.string.blogurl), shadowOf(page).getLastLoadedUrl());
        tutorial.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tutorial.isShowing());

        // Registers an activity under this component with a launcher filter, so the menu item has
        // an app to start.
        ComponentName messenger = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(messenger);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(messenger, launcher);
        shadowOf(screen).clickMenuItem(R.id.ic_whatapp);
        assertEquals(messenger, shadowOf(screen).getNextStartedActivity().getComponent());
        // Starting that app also finishes the saver.
        assertTrue(screen.isFinishing());

        // A fresh screen checks up on its own, since the first one is already finishing.
        StatusSaver other = Robolectric.buildActivity(StatusSaver.class).setup().get();
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
    }

    @Test
    public void galleryListsSavedFilesOnOpenAndPullToRefreshAndStopsTheIndicator() throws Exception {
        // No grantStorage call here: the gallery lists the saved folder without one.
        picture(saved, "first.jpg", 20);
        StatusGalery gallery = Robolectric.buildActivity(StatusGalery.class).setup().get();
        assertEquals(1, gallery.galleryAdapter.getItemCount());

        picture(saved, "second.jpg", 2);
        pullToRefresh(gallery.swipeRefreshLayout);
        // The indicator is still on right after the refresh call and turns off only after two
        // seconds of posted work.
        assertTrue(gallery.swipeRefreshLayout.isRefreshing());
        assertEquals(2, gallery.galleryAdapter.getItemCount());
        // Newest first: second.jpg, 2 minutes old, leads first.jpg at 20, and is titled Saved
        // Stories: 1.
        LinkEntry first = (LinkEntry) gallery.galleryAdapter.fileList.get(0);
        assertEquals("Saved Stories: 1", first.title);
        assertEquals(new File(saved, "second.jpg").getAbsolutePath(), first.subtitle);
        assertEquals(2, ((GridLayoutManager) gallery.recyclerView.getLayoutManager()).getSpanCount());
        // The preview ImageView must hold a drawable once the row is bound.
        ImageView picture = itemAt(gallery.recyclerView, 0).itemView.findViewById(R.id.preview);
        assertNotNull(picture.getDrawable());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(gallery.swipeRefreshLayout.isRefreshing());
    }
}
