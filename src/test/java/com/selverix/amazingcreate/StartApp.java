/*
 * Runs as a JUnit test under Robolectric to boot one activity of the app and print its visible
 * view tree to standard output. start picks the activity: with no activity system property it
 * takes the first manifest activity that also answers the MAIN/LAUNCHER query; otherwise it
 * matches the property against full or dotted-suffix class names. The chosen activity is built and
 * set up with the launch intent, the main looper is drained, and print walks the decor view
 * recursively, indenting two spaces per level.
 */
package com.selverix.amazingcreate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric and prints what the screen shows (the README's start command):
 * the manifest's first launcher activity, or the one named by -Dactivity=Name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An empty default selects the launcher path below; any other value names an activity.
        String name = System.getProperty("activity", "");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ActivityInfo chosen = null;
        ActivityInfo[] activities = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        if (name.isEmpty()) {
            // queryIntentActivities sorts by class name: take the first launcher in manifest order
            List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(intent, 0);
            for (ActivityInfo info : activities) {
                for (ResolveInfo launcher : launchers) {
                    // The chosen == null test keeps the first match: the outer loop walks manifest
                    // activities, so a launcher later in the manifest never replaces an earlier
                    // one.
                    if (chosen == null && launcher.activityInfo.name.equals(info.name)) {
                        chosen = info;
                    }
                }
            }
        } else {
            for (ActivityInfo info : activities) {
                // A short name matches any class ending in it after a dot, so MainActivity matches
                // com.x.MainActivity; with several matches the last in manifest order wins, since
                // chosen is overwritten without a break.
                if (info.name.equals(name) || info.name.endsWith("." + name)) {
                    chosen = info;
                }
            }
            if (chosen == null) {
                throw new IllegalArgumentException("No activity named " + name + " in the manifest");
            }
            // A named activity gets a plain intent in place of the MAIN/LAUNCHER one, so it starts
            // without that action or category.
            intent = new Intent();
        }
        intent.setClassName(context, chosen.name);
        // setup() drives create, start, post-create, resume and visible, so the view tree is
        // attached before it is printed.
        Activity activity = Robolectric.buildActivity(Class.forName(chosen.name).asSubclass(Activity.class), intent).setup().get();
        // Idling the main looper runs tasks posted during startup, so their effect on views shows
        // in the dump.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen of " + chosen.name + ":");
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * Prints one line per visible view as class name, then #resource entry name, then quoted text,
     * and recurses into children with two more spaces of indent.
     */
    private static void print(View view, String indent) {
        // A GONE or INVISIBLE view is skipped along with its whole subtree, since its children are
        // never reached.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // An id with no resource entry, such as one generated at runtime, makes the lookup
            // throw; the raw integer is printed instead.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        // Empty text is left off, so only TextViews and their subclasses that hold some text get a
        // quoted suffix.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
