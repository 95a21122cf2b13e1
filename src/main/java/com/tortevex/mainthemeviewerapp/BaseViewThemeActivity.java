/*
 * Reads one theme row from the content URI in the launching intent and shows its name and creator.
 * It then lets the subclass add its own layout items and fade the toolbar as the view scrolls.
 */
package com.tortevex.mainthemeviewerapp;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.tortevex.mainthemeviewerapp.db.ThemeTable;

public abstract class BaseViewThemeActivity extends AppCompatActivity {

    protected Theme theme;
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_theme);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The intent must carry a data URI, and only the first row of the result is read.
        Cursor cursor = getContentResolver().query(getIntent().getData(), ThemeTable.allColumns, null, null, null);
        cursor.moveToFirst();
        theme = Theme.parseCursorToLocalTheme(cursor);
        cursor.close();
        ((TextView) findViewById(R.id.name)).setText(theme.getName());
        ((TextView) findViewById(R.id.creator)).setText(theme.getCreator());
        // Called after theme is set so subclasses can read it.
        setAdditionalLayoutItems();
        ((NestedScrollView) findViewById(R.id.scroll)).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The raw vertical scroll offset is passed on, so each subclass decides how offset
                // maps to alpha.
                setToolbarAlpha(scrollY);
            }
        });
    }

    protected abstract void setAdditionalLayoutItems();

    protected abstract void setToolbarAlpha(int scrollY);
}
