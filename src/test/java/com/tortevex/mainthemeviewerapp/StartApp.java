/*
 * Runs the app end to end under Robolectric. start serves a themes file, named by the themes
 * system property or a default path, from a local server. It runs one sync as the host would and
 * prints the name of each launcher item. Zips are served from the themes file's folder.
 */
package com.tortevex.mainthemeviewerapp;

import android.accounts.Account;
import android.content.SyncResult;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import com.tortevex.backend.StandInBackend;
import com.tortevex.mainthemeviewerapp.db.SyncService;
import com.tortevex.mainthemeviewerapp.db.ThemeContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The start, with Robolectric as the host: see the README. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The host's part of a sync, as the sync manager does it. */
    public static void hostRunsSync(String rootUrl) {
        // Set before the sync, so builders passed through CloudEndpointUtils.updateBuilder use
        // this root URL.
        System.setProperty("endpoint.rootUrl", rootUrl);
        // setupService runs onCreate, which builds the adapter; the sync below calls it directly
        // rather than through its binder.
        SyncService service = Robolectric.setupService(SyncService.class);
        // Passes no provider client and a fresh SyncResult, with the authority taken from the
        // provider's content URI.
        service.syncAdapter.onPerformSync(new Account("user", "com.google"), new Bundle(),
                ThemeContentProvider.CONTENT_URI.getAuthority(), null, new SyncResult());
    }

    @Test
    public void start() throws Exception {
        File themes = new File(System.getProperty("themes", "stubs/themes.json"));
        StandInBackend backend = new StandInBackend(themes, themes.getAbsoluteFile().getParentFile());
        hostRunsSync(backend.url("_ah/api/"));
        ListView list = Robolectric.setupActivity(MainActivity.class).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            // Column 1 is printed as the name, which holds if ThemeTable.allColumns puts Name
            // second.
            System.out.println(((Cursor) list.getItemAtPosition(i)).getString(1));
        }
        backend.stop();
    }
}
