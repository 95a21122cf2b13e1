/*
 * Refreshes the local theme table from the backend in full. It fetches every theme from the sync
 * endpoint and converts each one to a Theme and then to ContentValues. It then deletes all
 * existing rows and bulk-inserts the new set. After the insert it stores the sync time in default
 * shared preferences under "last_sync" and switches ThemeManager to content-resolver mode. A
 * network failure is counted in the SyncResult rather than thrown.
 */
package com.tortevex.mainthemeviewerapp.db;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SyncResult;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.tortevex.backend.combinedthemeendpoint.Combinedthemeendpoint;
import com.tortevex.backend.combinedthemeendpoint.model.CollectionResponseWLTheme2;
import com.tortevex.backend.combinedthemeendpoint.model.WLTheme2;
import com.tortevex.mainthemeviewerapp.GAEOps;
import com.tortevex.mainthemeviewerapp.R;
import com.tortevex.mainthemeviewerapp.Theme;
import com.tortevex.mainthemeviewerapp.contentprovider.BaseSyncAdapter;
import com.tortevex.mainthemeviewerapp.utils.ThemeManager;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

public class SyncAdapter extends BaseSyncAdapter {

    public SyncAdapter(Context ctx, boolean autoInitialize) {
        super(ctx, autoInitialize);
    }

    public SyncAdapter(Context ctx, boolean autoInitialize, boolean allowParallelSyncs) {
        super(ctx, autoInitialize, allowParallelSyncs);
        mContentResolver = ctx.getContentResolver();
    }


    @Override
    public void onPerformSync(Account account, Bundle extras,
                              String authority, ContentProviderClient provider, SyncResult syncResult) {
        Log.i("Sync", "Starting sync");
        Combinedthemeendpoint endpoint = GAEOps.getEndpoint(getContext().getString(R.string.app_name));
        try {
            // The request runs before anything is deleted, so if it throws IOException the
            // existing rows are left as they were.
            CollectionResponseWLTheme2 themeCollection = endpoint.getSyncDataWL().execute();
            Log.i("Sync", "Themes downloaded");
            List<WLTheme2> cloudThemeList = themeCollection.getItems();
            Log.i("Sync", "Themes retrieved");
            // The array is sized from the list, and i fills it slot by slot in list order.
            ContentValues[] themeList = new ContentValues[cloudThemeList.size()];
            int themesSinceLog = 0;
            int nextHundred = 1;
            int i = 0;
            for (WLTheme2 cTheme : cloudThemeList) {
                Theme themeItem = Theme.parseTheme(cTheme);
                ContentValues c = ThemeTable.parseContentValues(themeItem);
                themeList[i] = c;
                // Progress log: themesSinceLog reaches 100 before the 101st, 201st, ... theme, and
                // nextHundred followed by "00" prints "100", "200", and so on.
                if (themesSinceLog == 100) {
                    Log.i("Sync", "Got Values " + nextHundred++ + "00 themes ");
                    themesSinceLog = 0;
                }
                themesSinceLog++;
                i++;
            }
            // Deleting every row with a null selection before inserting replaces the table rather
            // than merging it, so themes removed on the server also disappear locally.
            mContentResolver.delete(ThemeContentProvider.CONTENT_URI,
                    null, null);
            mContentResolver.bulkInsert(ThemeContentProvider.CONTENT_URI,
                    themeList);
            Log.i("Sync", "Sync Complete");
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
            SharedPreferences.Editor prefEditor = prefs.edit();
            // The time is stored as epoch milliseconds, and this line is reached only after delete
            // and bulkInsert have returned.
            prefEditor.putLong("last_sync", Calendar.getInstance().getTimeInMillis());
            prefEditor.apply();
            ThemeManager.setUseContentResolver(true);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("Sync", "Sync error: " + e.getMessage());
            // Counting the IO exception reports this run to the sync framework as a soft error.
            // The steps after the failing call are skipped, so the preferences and ThemeManager
            // stay unchanged.
            syncResult.stats.numIoExceptions++;
        }

    }

}
