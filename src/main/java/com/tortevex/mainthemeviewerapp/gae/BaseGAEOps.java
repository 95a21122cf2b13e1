/*
 * Holds the per-theme state for the theme backend: the constructor caches the installed version
 * code, the theme's ID and zip name, and the app name. Instance methods use this state to send a
 * stat update for the theme, compare the installed version with the server minimum, and download
 * the theme zip to external storage. The static getEndpoint builds a client without needing an
 * instance. Every backend client is built the same way: it uses the Android HTTP transport, a
 * request initializer that changes nothing and the fixed root URL, and is then passed through
 * CloudEndpointUtils.updateBuilder.
 */
package com.tortevex.mainthemeviewerapp.gae;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.tortevex.backend.appversionendpoint.Appversionendpoint;
import com.tortevex.backend.appversionendpoint.model.AppVersion;
import com.tortevex.backend.combinedthemeendpoint.Combinedthemeendpoint;
import com.tortevex.mainthemeviewerapp.R;
import com.tortevex.mainthemeviewerapp.Theme;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public abstract class BaseGAEOps {


    protected Context mCtx;
    protected Theme theme;
    protected String mLocalPath;
    protected String mAppName;
    protected String mZipName;
    protected String mZipWebPath;
    protected int mAppVersion;
	protected int mThemeID;

    /**
     * This is the only success code; on failure updateThemeStat returns retryCount + 1 instead.
     */
    public static final int SUCCESS = 0;


    public BaseGAEOps(Context ctx, Theme theme) {
        try {
            // If the package lookup fails, mAppVersion keeps its default of 0, so isAppUpToDate
            // then passes only when the server minimum is 0 or less.
            mAppVersion = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // With a null theme, mZipName stays null and mThemeID stays 0; downloadTheme reads theme
        // directly and so needs a non-null one.
        if (theme != null) {
            mZipName = theme.getName() + ".wltheme.zip";
            mThemeID = theme.getThemeID();
        }
        mZipWebPath = "http://storage.googleapis.com/widgetlocker/";
        mAppName = ctx.getString(R.string.app_name);
        mLocalPath = "/data/com.teslacoilsw.widgetlocker/themes/";
        mCtx = ctx;
        this.theme = theme;
    }

    public static Combinedthemeendpoint getEndpoint(String appName) {
        Combinedthemeendpoint.Builder builder = new Combinedthemeendpoint.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(),
                new HttpRequestInitializer() {
                    @Override
                    public void initialize(HttpRequest httpRequest) throws IOException {
                    }
                });
        builder.setApplicationName(appName);
        builder.setRootUrl("https://backend.example/_ah/api/");
        // The builder returned by updateBuilder replaces the local one, so any settings it applies
        // take effect over those set above.
        builder = CloudEndpointUtils.updateBuilder(builder);
        return builder.build();
    }

    public int updateThemeStat(int statType, int retryCount, int value) {
        int returnCode = SUCCESS;
        Combinedthemeendpoint.Builder builder = new Combinedthemeendpoint.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(),
                new HttpRequestInitializer() {
                    @Override
                    public void initialize(HttpRequest httpRequest) throws IOException {
                    }
                });
        builder.setApplicationName(mAppName);
        builder.setRootUrl("https://backend.example/_ah/api/");
        builder = CloudEndpointUtils.updateBuilder(builder);
        Combinedthemeendpoint endpoint = builder.build();
        try {
            // mThemeID is widened to long for the endpoint; statType and value go through
            // unchanged.
            endpoint.updateSingleDataPointZooper((long) mThemeID, statType, value).execute();
        } catch (IOException e) {
            e.printStackTrace();
            // Failure returns the next retry count instead of throwing; for example, a call with
            // retryCount 2 that fails returns 3, while success returns 0.
            returnCode = retryCount + 1;
        }
        return returnCode;
    }
    /**
     * Checks if the installed app version meets the minimum version required by the server
     * @return true if the installed version is at least the minimum required, false otherwise
     * @throws IOException if there is a problem retrieving data
     */
    public Boolean isAppUpToDate() throws IOException {
        Boolean upToDate = false;

        Appversionendpoint.Builder builder = new Appversionendpoint.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(),
                new HttpRequestInitializer() {
                    @Override
                    public void initialize(HttpRequest httpRequest) throws IOException {
                    }
                });
        builder.setRootUrl("https://backend.example/_ah/api/");
        builder = CloudEndpointUtils.updateBuilder(builder);
        Appversionendpoint endpoint = builder.build();
        // Unlike the other clients, this one sets no application name, and an IOException from the
        // request reaches the caller.
        AppVersion appVersion = endpoint.getAppVersion(mAppName).execute();
        // Equal versions count as up to date: with a minimum of 12, an installed version of 12
        // gives true and 11 gives false.
        if (appVersion.getMinVersionRequired().intValue() <= mAppVersion) {
            upToDate = true;
        }
        return upToDate;
    }
    /**
     * Downloads the theme's zip file from its storage URL into the WidgetLocker themes folder on external storage
     * @return "success", or the error message if the download failed
     */
    public String downloadTheme() {
        try {
            int BUFFER_SIZE = 1024;
            URL url = new URL(theme.getStorageURL());
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            // mkdirs creates the themes folder and any missing parent folders on first use.
            File SDCardRoot = new File(Environment.getExternalStorageDirectory() + "/data/com.teslacoilsw.widgetlocker/themes/");
            String filename = theme.getName() + ".wltheme.zip";
            if (!SDCardRoot.exists()) {
                SDCardRoot.mkdirs();
            }
            File file = new File(Environment.getExternalStorageDirectory()
                    + "/data/com.teslacoilsw.widgetlocker/themes/" + filename);
            // Resolving both paths canonically rejects a theme name, such as one containing "../",
            // whose file would land outside the themes folder; the connection is closed before the
            // exception is thrown.
            if (!file.getCanonicalPath().startsWith(SDCardRoot.getCanonicalPath() + File.separator)) {
                urlConnection.disconnect();
                throw new IOException("Invalid theme file name: " + filename);
            }

            try (FileOutputStream fileOutput = new FileOutputStream(file);
                 InputStream inputStream = urlConnection.getInputStream()) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int bufferLength = 0;
                // read returns -1 at end of stream, which ends the loop; each pass writes only the
                // bytes actually read.
                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    fileOutput.write(buffer, 0, bufferLength);
                }
                fileOutput.flush();
            } finally {
                // Disconnect runs after try-with-resources has closed both streams, whether the
                // copy finished or threw.
                urlConnection.disconnect();
            }
            return "success";
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return e.getMessage();
        } catch (IOException e) {
            e.printStackTrace();
            return e.getMessage();
        }

    }
	
}
