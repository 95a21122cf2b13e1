/*
 * Serves a Themes table in a local SQLite file through the ContentProvider interface. Subclasses
 * register URIs in sURIMatcher. Code 10 keeps the caller's selection as is, and code 20 narrows it
 * to the row whose _id is the URI's last path segment. query, update and delete build their filter
 * through where and whereArgs, while insert accepts only code 10. Each write notifies observers of
 * the URI it was given.
 */
package com.tortevex.mainthemeviewerapp.contentprovider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.tortevex.mainthemeviewerapp.db.ThemeTable;

public abstract class BaseThemeContentProvider extends ContentProvider {

    /**
     * The matcher starts empty, so all rules come from subclasses. An unregistered URI matches
     * NO_MATCH (-1), and where rejects it.
     */
    protected static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    private SQLiteOpenHelper database;

    @Override
    public boolean onCreate() {
        // SQLiteOpenHelper opens the file lazily, on the first getReadableDatabase or
        // getWritableDatabase call. For a new file it then runs onCreate, which builds the table.
        database = new SQLiteOpenHelper(getContext(), "themes.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                ThemeTable.onCreate(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String where(Uri uri, String selection) {
        int code = sURIMatcher.match(uri);
        if (code != 10 && code != 20) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // Example: for a row URI ending in 5 with selection Name = ?, this gives (_id = ?) AND
        // (Name = ?). whereArgs gives {"5", the caller's args}, so the id binds to the first
        // placeholder.
        return code == 10 ? selection : DatabaseUtils.concatenateWhere("_id = ?", selection);
    }

    private static String[] whereArgs(Uri uri, String[] selectionArgs) {
        // This method does not reject unknown URIs itself. Java evaluates arguments left to right,
        // so in every call below where has already thrown for them.
        if (sURIMatcher.match(uri) != 20) {
            return selectionArgs;
        }
        String[] id = {uri.getLastPathSegment()};
        // The id goes first in the array to line up with the _id placeholder that where puts
        // first.
        return selectionArgs == null ? id : DatabaseUtils.appendSelectionArgs(id, selectionArgs);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.getReadableDatabase().query("Themes", projection, where(uri, selection),
                whereArgs(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (sURIMatcher.match(uri) != 10) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        long id = database.getWritableDatabase().insert("Themes", null, values);
        // Observers of the table URI are told of the new row. The returned URI appends the row id,
        // which is -1 if SQLite's insert failed.
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = database.getWritableDatabase().update("Themes", values, where(uri, selection),
                whereArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = database.getWritableDatabase().delete("Themes", where(uri, selection),
                whereArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
