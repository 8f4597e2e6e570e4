/*
 * Plain holder pairing a Uri with a title and subtitle.
 */
package app.data;

import android.net.Uri;

public class LinkEntry {
    public Uri uri;
    public String title;
    public String subtitle;
}
