package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;

import androidx.appcompat.app.AlertDialog;

import app.database.HistoryDatabase;
import app.web.WebContainer;

import com.selverix.amazingcreate.R;

import java.util.ArrayList;

/**
 * Reads the history, newest first, and shows it in a dialog; the chosen entry loads in the tab.
 */
public class HistoryTask {
    Context context;
    WebContainer tab;

    public HistoryTask(Context context, WebContainer tab) {
        this.context = context;
        this.tab = tab;
    }

    /** Started as execute(null), the way an AsyncTask is; the work is done at once. */
    public void execute(Void... params) {
        final ArrayList<String> titles = new ArrayList<>();
        final ArrayList<String> urls = new ArrayList<>();
        HistoryDatabase history = new HistoryDatabase(context);
        // The query runs on the calling thread and reads every row, with no limit.
        Cursor cursor = history.open().query(HistoryDatabase.HistoryTable.name, new String[]{"title", "url"}, null, null, null, null, "_id DESC");
        while (cursor.moveToNext()) {
            // Columns 0 and 1 follow the projection order, title then url.
            titles.add(cursor.getString(0));
            urls.add(cursor.getString(1));
        }
        // The database closes before the dialog; the URLs stay in the captured list.
        cursor.close();
        history.close();
        new AlertDialog.Builder(context)
                .setTitle(R.string.history)
                .setItems(titles.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes both lists, since they were filled in the same order.
                        tab.loadUrl(urls.get(which));
                    }
                })
                .show();
    }
}
