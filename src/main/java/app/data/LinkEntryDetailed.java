/*
 * Plain holder for a Uri with a title, a subtitle and longer description text.
 */
package app.data;

import android.net.Uri;

public class LinkEntryDetailed {
    public Uri uri;
    public String title;
    public String subtitle;
    public String description;
}
