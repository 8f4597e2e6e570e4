package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The browser's history: one row (title, url) for each page a tab finished loading.
 */
public class HistoryDatabase extends SQLiteOpenHelper {
    public SQLiteDatabase database;

    public HistoryDatabase(Context context) {
        // Version 1: a higher version calls onUpgrade, which leaves the table as it is.
        super(context, "history.db", null, 1);
    }

    /** The writable database. */
    public SQLiteDatabase open() {
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids only grow, so ordering by _id DESC lists the newest rows first.
        db.execSQL("CREATE TABLE " + HistoryTable.name + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static class HistoryTable {
        public static final String name = "history";
    }
}
