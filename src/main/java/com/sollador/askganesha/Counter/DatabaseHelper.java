/*
 * Stores countdown counters in a local SQLite table named counter, where each row holds a label, a
 * starting count and the count still remaining. SQLiteOpenHelper creates the table on first open
 * and rebuilds it when DATABASE_VERSION changes. Each read and write method opens the database
 * itself, so callers only build a helper and call it. Rows map to Counter objects in the argument
 * order id, count, current_count, label.
 */
package com.sollador.askganesha.Counter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sollador.askganesha.Counter.Models.Counter;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes existing installs run onUpgrade, which wipes every stored counter.
     */
    public static final int DATABASE_VERSION = 5;
    public static final String DATABASE_NAME = "counter_db";
    public DatabaseHelper(Context context ) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String CREATE_COUNTER_TABLE = "CREATE TABLE counter ( " +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "count INTEGER," +
                "current_count INTEGER," +
                "label TEXT)";
        sqLiteDatabase.execSQL(CREATE_COUNTER_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Nothing is migrated: the table is dropped and rebuilt empty, so all saved counters are
        // lost when the version changes.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS counter");
        onCreate(sqLiteDatabase);
    }

    public long newCounter(String label,int count){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("label", label);
        values.put("count",count);
        // A new counter starts full: current_count equals count, so a counter of 108 begins with
        // 108 remaining.
        values.put("current_count",count);
        // insert returns the new AUTOINCREMENT row id, or -1 if the insert failed.
        long id = db.insert("counter", null, values);
        db.close();
        return id;
    }

    public Counter getCounter(int id){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("counter", new String[]{"id", "label","count","current_count"}, "id=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        Counter counter = null;

        // id is the primary key, so at most one row matches; when none does, null is returned and
        // the caller must handle it.
        if (cursor.moveToNext()) {
            counter = new Counter(cursor.getInt(cursor.getColumnIndex("id")), cursor.getInt(cursor.getColumnIndex("count")), cursor.getInt(cursor.getColumnIndex("current_count")),
                    cursor.getString(cursor.getColumnIndex("label")));
        }
        cursor.close();
        return counter;
    }

    public List<Counter> getAllCounter() {
        List<Counter> counters = new ArrayList<>();
        // AUTOINCREMENT ids only grow, so descending order puts the most recently created counters
        // first.
        String selectQuery = "SELECT * FROM counter ORDER BY id DESC ";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        // moveToFirst is false on an empty table, which leaves the returned list empty rather than
        // null.
        if (c.moveToFirst()) {
            do {
                Counter counter = new Counter(c.getInt(c.getColumnIndex("id")), c.getInt(c.getColumnIndex("count")), c.getInt(c.getColumnIndex("current_count")),
                        c.getString(c.getColumnIndex("label")));
                counters.add(counter);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return counters;
    }

    public int updateCounter(Counter counter) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // All three columns are overwritten from the object, so its whole in-memory state is saved
        // under its id; the result is the number of rows changed, which is 0 if that id no longer
        // exists.
        values.put("label",counter.getLabel());
        values.put("count",counter.getCount());
        values.put("current_count",counter.getCurrent_count());

        // updating row
        return db.update("counter", values, "id=?",
                new String[]{String.valueOf(counter.getId())});
    }

    public void deleteCounter(Counter counter) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("counter", "id=?",
                new String[]{String.valueOf(counter.getId())});
        db.close();
    }
}
