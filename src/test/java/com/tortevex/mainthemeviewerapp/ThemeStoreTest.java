/*
 * Robolectric tests of the theme rows behind the content provider, plus helpers that other tests
 * reuse. insert adds a row built from a fixed theme with the given name. names lists the Name
 * column of every row under a URI, sorted and joined with spaces. roundTrip parses backend JSON,
 * converts it to a Theme, stores it and reads it back, which exercises both the conversion and the
 * row layout.
 */
package com.tortevex.mainthemeviewerapp;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.api.client.json.gson.GsonFactory;
import com.tortevex.backend.combinedthemeendpoint.model.WLTheme2;
import com.tortevex.mainthemeviewerapp.db.ThemeTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;

import static com.tortevex.mainthemeviewerapp.db.ThemeContentProvider.CONTENT_URI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ThemeStoreTest {

    private static final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    static Uri insert(String name) {
        return resolver.insert(CONTENT_URI, values(name));
    }

    private static ContentValues values(String name) {
        return ThemeTable.parseContentValues(new Theme(1, name, "Mia", null, "Dark", "http://host/a.zip", 0));
    }

    static String names(Uri uri) {
        StringBuilder names = new StringBuilder();
        // Sorting by Name makes the result independent of insertion order: Aurora, Paper and Moss
        // come back as Aurora Moss Paper.
        try (Cursor cursor = resolver.query(uri, ThemeTable.allColumns, null, null, "Name")) {
            while (cursor.moveToNext()) {
                names.append(cursor.getString(cursor.getColumnIndexOrThrow("Name"))).append(' ');
            }
        }
        // trim drops the trailing space, and no rows give an empty string.
        return names.toString().trim();
    }

    private static Theme roundTrip(String date) throws Exception {
        WLTheme2 cloud = GsonFactory.getDefaultInstance().fromString("{\"themeID\": 7, \"name\": \"Aurora\", \"creator\": \"Mia\", \"date\": \""
                + date + "\", \"address\": \"http://host/a.zip\", \"popularity\": 12, \"style\": \"Dark\"}", WLTheme2.class);
        // The returned URI names the new row, so the query below reads only that row.
        Uri row = resolver.insert(CONTENT_URI, ThemeTable.parseContentValues(Theme.parseTheme(cloud)));
        try (Cursor cursor = resolver.query(row, ThemeTable.allColumns, null, null, null)) {
            cursor.moveToFirst();
            return Theme.parseCursorToLocalTheme(cursor);
        }
    }

    @Test
    public void backendThemeComesBackWholeFromItsRow() throws Exception {
        Theme theme = roundTrip("2014-03-02");
        assertEquals("7 Aurora Mia http://host/a.zip 12 Dark", theme.themeID + " " + theme.name + " " + theme.creator
                + " " + theme.address + " " + theme.popularity + " " + theme.style);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2014-03-02"), theme.date);
        // A Default date and an unparseable date string both come back as null.
        assertNull(roundTrip("Default").date);
        assertNull(roundTrip("soon").date);
    }

    @Test
    public void insertsReadsUpdatesAndDeletesThemes() {
        Uri first = insert("Aurora");
        // bulkInsert returns the number of rows inserted, 2 here.
        assertEquals(2, resolver.bulkInsert(CONTENT_URI, new ContentValues[]{values("Paper"), values("Moss")}));
        assertEquals("Aurora Moss Paper", names(CONTENT_URI));
        assertEquals("Aurora", names(first));
        // Updating through the row URI changes only that row, so the count is 1 although three
        // rows exist.
        assertEquals(1, resolver.update(first, values("Dawn"), null, null));
        assertEquals("Dawn Moss Paper", names(CONTENT_URI));
        assertEquals(1, resolver.delete(first, null, null));
        assertEquals("Moss Paper", names(CONTENT_URI));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownUriIsRefused() {
        // A path under the content URI that is not a row id must be refused with
        // IllegalArgumentException.
        resolver.query(Uri.withAppendedPath(CONTENT_URI, "other"), null, null, null, null);
    }
}
