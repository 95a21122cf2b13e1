/*
 * Holds one theme record: the shared fields kept by BaseTheme plus a style string, built either
 * from a theme downloaded from the cloud endpoint or from a row of the local Themes table. Both
 * factory methods read the date as yyyy-MM-dd text and map the literal "Default" to a null date.
 * SyncAdapter uses parseTheme to turn downloaded themes into table rows, and
 * parseCursorToLocalTheme reads those rows back.
 */
package com.tortevex.mainthemeviewerapp;

import android.database.Cursor;

import com.tortevex.backend.combinedthemeendpoint.model.WLTheme2;
import com.tortevex.mainthemeviewerapp.models.BaseTheme;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Theme extends BaseTheme {

    public String style;

    /**
     * Passes 0 for the last three BaseTheme arguments, so only the listed fields and the style
     * come from the caller.
     */
    public Theme(int themeID, String name, String creator, Date date, String style, String address, int popularity) {
        super(themeID, name, creator, date, address, popularity, 0, 0, 0);
        this.style = style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getStyle() {
        return style;
    }

    /**
     * Copies each field of the endpoint model into a new Theme; nothing is validated apart from
     * the date.
     */
    public static Theme parseTheme(WLTheme2 cloudTheme) {
        long themeID = cloudTheme.getThemeID();
        String stringDate = cloudTheme.getDate();
        Date date = null;
        // "Default" stands for a theme with no real date; like a string the formatter cannot
        // parse, it leaves date null.
        if (!stringDate.equals("Default")) {
            DateFormat cloudFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date = cloudFormat.parse(stringDate);
            } catch (ParseException e) {
                date = null;
            }
        }
        String name = cloudTheme.getName();
        String creator = cloudTheme.getCreator();
        String address = cloudTheme.getAddress();
        int popularity = cloudTheme.getPopularity();
        String style = cloudTheme.getStyle();
        // The endpoint gives a long ID and the cast keeps only its low 32 bits, so IDs above
        // Integer.MAX_VALUE would not survive.
        return new Theme((int) themeID, name, creator, date, style, address, popularity);
    }

    /**
     * Expects a cursor already placed on a row that has every column named below;
     * getColumnIndexOrThrow throws IllegalArgumentException if one is missing.
     */
    public static Theme parseCursorToLocalTheme(Cursor cursor) {
        // The table stores ThemeID and ThemePopularity as text, so they are parsed back here, and
        // a non-numeric value throws NumberFormatException.
        int themeID = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("ThemeID")));
        String name = cursor.getString(cursor.getColumnIndexOrThrow("Name"));
        String creator = cursor.getString(cursor.getColumnIndexOrThrow("Creator"));
        String stringDate = cursor.getString(cursor.getColumnIndexOrThrow("Date"));
        Date date = null;
        if (!stringDate.equals("Default")) {
            DateFormat cloudFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date = cloudFormat.parse(stringDate);
            } catch (ParseException e) {
                date = null;
            }
        }
        String address = cursor.getString(cursor.getColumnIndexOrThrow("WebAddress"));
        int popularity = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("ThemePopularity")));
        String style = cursor.getString(cursor.getColumnIndexOrThrow("Style"));
        return new Theme(themeID, name, creator, date, style, address, popularity);
    }

}
