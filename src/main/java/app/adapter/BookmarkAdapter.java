package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The bookmarks grid: each cell shows a bookmark's title over its URL.
 */
public class BookmarkAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> titles;
    ArrayList<String> urls;

    public BookmarkAdapter(Context context, ArrayList<String> titles, ArrayList<String> urls) {
        this.context = context;
        this.titles = titles;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // The count follows the titles; a position with no URL shows empty text in its second
        // line.
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        // The item is only the title; its URL is reached through the same position.
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id does not stay with a bookmark when the lists
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(titles.get(position));
        // The two lists are kept apart, so the URL list may be the shorter one.
        ((TextView) view.findViewById(android.R.id.text2)).setText(position < urls.size() ? urls.get(position) : "");
        return view;
    }
}
