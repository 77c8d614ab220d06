/*
 * Stores translation pairs in two tables of the same shape and reads them back filtered and
 * sorted. Writers go through add(), which inserts with conflict replacement. getItems() rebuilds
 * FavoriteEntry objects, keeping the direction as the source text's language and giving the
 * translation an empty language. One helper is shared per application context.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import model.FavoriteEntry;
import model.SortOption;
import model.Text;

/**
 * History and favorites, two lists in one SQLite database. Each holds a pair once: adding it again
 * replaces the row, which gives it a new, higher id, so the id orders the rows by the date they were
 * last added.
 */
public class HistoryRepository extends SQLiteOpenHelper {
    private static HistoryRepository instance;
    private final Context context;

    private HistoryRepository(Context context) {
        // Schema version 1; onUpgrade does nothing, so a raised version would leave the old tables
        // unchanged.
        super(context, "history.db", null, 1);
        this.context = context;
    }

    public static synchronized HistoryRepository getInstance(Context context) {
        // A new application context gets a new helper; the old one is closed first so its database
        // connection isn't left open.
        if (instance == null || instance.context != context.getApplicationContext()) {
            if (instance != null) instance.close();
            instance = new HistoryRepository(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE constraint over all three text columns is the conflict that add() replaces,
        // and AUTOINCREMENT keeps ids from being reused.
        for (String table : new String[]{"history", "favorites"})
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, source TEXT NOT NULL,"
                    + " direction TEXT NOT NULL, translation TEXT NOT NULL, UNIQUE (source, direction, translation))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private void add(String table, FavoriteEntry entry) {
        ContentValues values = new ContentValues();
        values.put("source", entry.getSource().getText());
        values.put("direction", entry.getSource().getLang());
        values.put("translation", entry.getTranslation().getText());
        // REPLACE deletes the clashing row and inserts a new one, so the pair moves to the top of
        // date order. With rows A=1 and B=2, adding A again makes A 3, and DateDown lists A, then
        // B.
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void addHistory(FavoriteEntry entry) {
        add("history", entry);
    }

    public void addFavorite(FavoriteEntry entry) {
        add("favorites", entry);
    }

    public void clearHistory() {
        getWritableDatabase().delete("history", null, null);
    }

    public void clearFavorites() {
        getWritableDatabase().delete("favorites", null, null);
    }

    /** The list's entries whose source or translation contains the query in any case, in the key's order. */
    public List<FavoriteEntry> getItems(SortOption.SortKey sortKey, String query, boolean isHistory) {
        String order;
        switch (sortKey) {
            case NameUp: order = "source COLLATE NOCASE ASC"; break;
            case NameDown: order = "source COLLATE NOCASE DESC"; break;
            case DateUp: order = "_id ASC"; break;
            // DateDown and any other key fall here, newest first.
            default: order = "_id DESC";
        }
        // An empty query makes "%%", which matches every row.
        String like = "%" + query + "%";
        List<FavoriteEntry> items = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(isHistory ? "history" : "favorites",
                new String[]{"source", "direction", "translation"}, "source LIKE ? OR translation LIKE ?",
                new String[]{like, like}, null, null, order)) {
            // The tables hold no translation language, so each rebuilt translation gets an empty
            // one; the cursor closes when the try ends.
            while (c.moveToNext())
                items.add(new FavoriteEntry(new Text(c.getString(0), c.getString(1)), new Text(c.getString(2), "")));
        }
        return items;
    }
}
