/*
 * Launcher list of all themes. onCreate queries every theme row and binds each row's Name column
 * to a one-line item. A tap opens the theme screen for that row.
 */
package com.tortevex.mainthemeviewerapp;

import android.app.ListActivity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.tortevex.mainthemeviewerapp.db.ThemeContentProvider;
import com.tortevex.mainthemeviewerapp.db.ThemeTable;

public class MainActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cursor cursor = getContentResolver().query(ThemeContentProvider.CONTENT_URI, ThemeTable.allColumns, null, null, null);
        setListAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, cursor,
                new String[]{"Name"}, new int[]{android.R.id.text1}, 0));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // CursorAdapter requires an _id column and reports it as the item id, so the appended id
        // names the tapped row.
        startActivity(new Intent(this, ViewThemeActivity.class)
                .setData(ContentUris.withAppendedId(ThemeContentProvider.CONTENT_URI, id)));
    }
}
