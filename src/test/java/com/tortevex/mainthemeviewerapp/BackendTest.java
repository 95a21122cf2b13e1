/*
 * Robolectric tests of the backend operations against a local HTTP server. Before each test it
 * starts from a themes file and uses a temporary folder for its zips. startBackend points the
 * endpoint.rootUrl system property at the server, so client builders passed through
 * CloudEndpointUtils.updateBuilder reach it. Tests check the server's recorded stats, shared
 * preferences, table rows or files on external storage.
 */
package com.tortevex.mainthemeviewerapp;

import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.tortevex.backend.StandInBackend;
import com.tortevex.mainthemeviewerapp.db.ThemeContentProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    @Rule
    public TemporaryFolder zips = new TemporaryFolder();

    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new StandInBackend(new File("stubs/themes.json"), zips.getRoot());
        System.setProperty("endpoint.rootUrl", backend.url("_ah/api/"));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Each theme's address points at the server's zips path and is named after the theme, so
     * downloads read from the temporary folder.
     */
    private GAEOps ops(int themeID, String name) {
        return new GAEOps(RuntimeEnvironment.getApplication(),
                new Theme(themeID, name, "Mia", null, "Dark", backend.url("zips/" + name + ".wltheme.zip"), 0));
    }

    @Test
    public void syncReplacesRowsWithBackendThemesOrKeepsThemWhenUnreachable() {
        // The row inserted first must be gone after sync, leaving only the names from the themes
        // file.
        ThemeStoreTest.insert("Old");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        StartApp.hostRunsSync(backend.url("_ah/api/"));
        assertEquals("Aurora Paper", ThemeStoreTest.names(ThemeContentProvider.CONTENT_URI));
        assertTrue(prefs.contains("last_sync"));

        // With preferences cleared and the server stopped, a second sync must keep the earlier
        // rows and write no last_sync key.
        prefs.edit().clear().commit();
        backend.stop();
        StartApp.hostRunsSync(backend.url("_ah/api/"));
        assertEquals("Aurora Paper", ThemeStoreTest.names(ThemeContentProvider.CONTENT_URI));
        assertFalse(prefs.contains("last_sync"));
    }

    @Test
    public void statIsSentOrRetryCountRises() {
        // The server records stats under themeID/statType, here 1/2 with value 5.
        assertEquals(GAEOps.SUCCESS, ops(1, "Aurora").updateThemeStat(2, 0, 5));
        assertEquals(Integer.valueOf(5), backend.stats.get("1/2"));
        // Theme 99 is not in the themes file, so the server answers 404. The call then returns 3,
        // one more than the retry count of 2 it was given.
        assertEquals(3, ops(99, "Unknown").updateThemeStat(2, 2, 5));
    }

    @Test
    public void appIsUpToDateAtTheBackendsMinimumOnly() throws Exception {
        // Moving the minimum from 1 to 2 flips the answer, so the check depends on
        // minVersionRequired served for this app name.
        backend.minVersions.put("Theme Viewer", 1);
        assertTrue(ops(1, "Aurora").isAppUpToDate());
        backend.minVersions.put("Theme Viewer", 2);
        assertFalse(ops(1, "Aurora").isAppUpToDate());
    }

    @Test
    public void downloadSavesZipAndRefusesNameLeavingFolder() throws Exception {
        // The test checks that these four bytes reach the saved file unchanged.
        byte[] zip = {80, 75, 5, 6};
        Files.write(zips.newFile("Aurora.wltheme.zip").toPath(), zip);
        assertEquals("success", ops(1, "Aurora").downloadTheme());
        File folder = new File(Environment.getExternalStorageDirectory(), "data/com.teslacoilsw.widgetlocker/themes");
        assertArrayEquals(zip, Files.readAllBytes(new File(folder, "Aurora.wltheme.zip").toPath()));
        // A name containing ../ must not report success or write a file one folder above the
        // themes folder.
        assertNotEquals("success", ops(1, "../Evil").downloadTheme());
        assertFalse(new File(folder.getParentFile(), "Evil.wltheme.zip").exists());
    }
}
