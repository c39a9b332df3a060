/*
 * Stores looked-up words in a local History table, one row per dictionary entry. The query and
 * write methods each call open first. addEntry and deleteEntry close the database again, while
 * getAllWord and getSingleWord leave it open for the returned cursor, so the caller must close the
 * cursor and then this handler. addEntry skips words whose SubId is already stored.
 */
package com.dalvolin.engmalhin;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HistoryDataBaseHandler extends SQLiteOpenHelper {

    /**
     * Set by open and used by every query; close acts on whichever database open stored here last.
     */
    private  SQLiteDatabase db;
    private static final int DBVersion = 2;

    private static final String DBName = "history";
    private static final String TABLE_NAME = "History";
    private static final String KEY_ID = "Id";
    private static final String KEY_SUBID = "SubId";
    private static final String KEY_ENGLISH = "English";
    private static final String KEY_HINDI = "Hindi";
    private static final String KEY_MARATHI = "Nepali";

    public HistoryDataBaseHandler(Context context) {
        super(context, DBName, null, DBVersion);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Id is the history row key and orders entries; SubId holds the dictionary row id of the
        // word.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + KEY_SUBID + " INTEGER, " + KEY_ENGLISH + " TEXT,"
                + KEY_HINDI + " TEXT, " + KEY_MARATHI
                + " TEXT )");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // With IF NOT EXISTS, an upgrade keeps the existing history and only creates the table
        // when it is missing.
        onCreate(db);

    }

    public HistoryDataBaseHandler open() throws SQLException {
        db = getWritableDatabase();
        return this;
    }

    @Override
    public void close() {
        db.close();
    }

    public void addEntry(ListModel l) {

        // Adding a word with id 42 twice leaves one row, because the second call finds SubId 42
        // and inserts nothing. hasEntry closes the database, so it is reopened before the insert.
        if (!hasEntry(l.getId())) {
            open();
            ContentValues cv = new ContentValues();
            cv.put(KEY_SUBID, l.getId());
            cv.put(KEY_ENGLISH, l.getEnglish());
            cv.put(KEY_HINDI, l.getHindi());
            cv.put(KEY_MARATHI, l.getMarathi());
            db.insert(TABLE_NAME, null, cv);

            close();
        }
    }

    public Cursor getAllWord() {
        open();
        String columns[] = new String[]{KEY_ID, KEY_SUBID, KEY_ENGLISH, KEY_HINDI, KEY_MARATHI};
        // Id DESC lists the most recently added word first.
        return db.query(TABLE_NAME, columns, null, null, null, null, KEY_ID + " DESC");
    }

    public Cursor getSingleWord(int rowIndex) {
        open();
        // Selects by SubId and leaves out the Nepali column.
        String columns[] = new String[]{KEY_ID, KEY_SUBID, KEY_ENGLISH, KEY_HINDI};
        return db.query(TABLE_NAME, columns, KEY_SUBID + " = " + rowIndex, null, null, null, null);
    }

    // Returns true when an entry with this SubId is already stored
    private Boolean hasEntry(int subId) {
        open();
        String columns[] = new String[]{KEY_ID, KEY_SUBID, KEY_ENGLISH, KEY_HINDI, KEY_MARATHI};

        Cursor c = db.query(TABLE_NAME, columns, KEY_SUBID + " = " + subId, null, null, null, null);

        if (c.getCount() > 0) {

            c.close();
            close();
            return true;
        }
        c.close();
        close();
        return false;

    }

    public void deleteEntry() {
        open();
        // A null where clause deletes every row but keeps the table.
        db.delete(TABLE_NAME, null, null);
        close();
    }

}
