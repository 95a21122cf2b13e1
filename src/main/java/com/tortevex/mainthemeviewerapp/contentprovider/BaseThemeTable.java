/*
 * Builds the ContentValues columns shared by every theme row from a BaseTheme. Numeric fields are
 * stored as their decimal strings, and the date as yyyy-MM-dd text.
 */
package com.tortevex.mainthemeviewerapp.contentprovider;

import android.content.ContentValues;

import com.tortevex.mainthemeviewerapp.models.BaseTheme;

import java.text.SimpleDateFormat;

public class BaseThemeTable {

    protected static ContentValues addCommonContentValues(BaseTheme theme) {
        ContentValues c = new ContentValues();
        c.put("Name", theme.name);
        c.put("ThemeID", String.valueOf(theme.themeID));
        c.put("Creator", theme.creator);
        // A null date is stored as the word Default rather than as SQL null, so readers must treat
        // that text as meaning no date.
        c.put("Date", theme.date == null ? "Default" : new SimpleDateFormat("yyyy-MM-dd").format(theme.date));
        c.put("WebAddress", theme.address);
        c.put("ThemePopularity", String.valueOf(theme.popularity));
        c.put("Source", String.valueOf(theme.source));
        c.put("BasePrice", String.valueOf(theme.basePrice));
        c.put("CurrentPrice", String.valueOf(theme.currentPrice));
        return c;
    }
}
