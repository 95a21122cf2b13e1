/*
 * Defines the Themes SQLite table and converts a Theme into ContentValues for it, adding the Style
 * column to the columns filled in by the base class.
 */
package com.tortevex.mainthemeviewerapp.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.tortevex.mainthemeviewerapp.Theme;
import com.tortevex.mainthemeviewerapp.contentprovider.BaseThemeTable;

/**
 * Helper class for creating the theme database table; also provides
 * methods to easily create/convert database data.
 */
public class ThemeTable extends BaseThemeTable {

    public static final String KEY_STYLE = "Style";

    /**
     * Every column except _id is not-null text, including numeric ones such as ThemeID and
     * ThemePopularity, so an insert missing any of them, or with a null style, fails. "if not
     * exists" lets onCreate run again without error.
     */
    private static final String DATABASE_CREATE_THEMES = "create table if not exists Themes (_id"
            + " integer primary key autoincrement, Name"
            + " text not null, ThemeID"
            + " text not null, Creator"
            + " text not null, Date"
            + " text not null, WebAddress"
            + " text not null, ThemePopularity"
            + " text not null, Source"
            + " text not null, BasePrice"
            + " text not null, CurrentPrice"
            + " text not null, " + KEY_STYLE
            + " text not null);";

    /**
     * Lists the table's columns in schema order, for use as a query projection.
     */
    public static final String[] allColumns = {
            "_id", "Name",
            "ThemeID", "Creator",
            "Date", "WebAddress",
            "ThemePopularity", "Source",
            "BasePrice", "CurrentPrice",
            KEY_STYLE};

    // Creates the themes table if it does not exist yet
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE_THEMES);
    }

    /**
     * Starts from the ContentValues filled in by addCommonContentValues, then adds the style under
     * the same column name the schema uses.
     */
    public static ContentValues parseContentValues(Theme theme) {
        ContentValues c = addCommonContentValues(theme);
        c.put(KEY_STYLE, theme.getStyle());
        return c;
    }
}
