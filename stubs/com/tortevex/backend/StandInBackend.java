// Stand-in for the app's backend server, which can't be had here: on loopback, it answers the
// endpoint calls from a themes file, records theme stats, answers the minimum app version it was
// given, and serves theme zips from a folder.
package com.tortevex.backend;

import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tortevex.backend.appversionendpoint.model.AppVersion;
import com.tortevex.backend.combinedthemeendpoint.model.CollectionResponseWLTheme2;
import com.tortevex.backend.combinedthemeendpoint.model.WLTheme2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StandInBackend {

    private static final JsonFactory JSON = GsonFactory.getDefaultInstance();

    private final HttpServer server;
    private final CollectionResponseWLTheme2 themes;
    private final File zips;
    public final Map<String, Integer> minVersions = new ConcurrentHashMap<>();
    /** Stat values by "themeID/statType". */
    public final Map<String, Integer> stats = new ConcurrentHashMap<>();

    public StandInBackend(File themesFile, File zips) throws IOException {
        this.zips = zips;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        try (FileInputStream in = new FileInputStream(themesFile)) {
            themes = JSON.fromInputStream(in, CollectionResponseWLTheme2.class);
        }
        for (WLTheme2 theme : themes.getItems()) {
            theme.set("address", URI.create(url("")).resolve(theme.getAddress()).toString());
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] p = exchange.getRequestURI().getPath().split("/");
        int n = p.length;
        File zip = new File(zips, p[n - 1]);
        byte[] body = null;
        int code = 200;
        if (p[1].equals("zips") && zip.isFile()) {
            body = Files.readAllBytes(zip.toPath());
        } else if (p[n - 1].equals("getSyncDataWL")) {
            body = json(exchange, themes);
        } else if (p[n - 2].equals("appversion") && minVersions.containsKey(p[n - 1])) {
            body = json(exchange, new AppVersion().set("minVersionRequired", minVersions.get(p[n - 1])));
        } else if (n > 4 && p[n - 4].equals("updateSingleDataPointZooper")
                && themes.getItems().stream().anyMatch(t -> t.getThemeID().toString().equals(p[n - 3]))) {
            stats.put(p[n - 3] + "/" + p[n - 2], Integer.valueOf(p[n - 1]));
            code = 204;
        } else {
            code = 404;
        }
        exchange.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    private static byte[] json(HttpExchange exchange, Object answer) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        return JSON.toByteArray(answer);
    }

    /** Arguments: [themes file] [app name] [minimum version]; zips are served from the themes file's folder. */
    public static void main(String[] args) throws IOException {
        File themesFile = new File(args.length > 0 ? args[0] : "stubs/themes.json");
        StandInBackend backend = new StandInBackend(themesFile, themesFile.getAbsoluteFile().getParentFile());
        if (args.length > 2) {
            backend.minVersions.put(args[1], Integer.valueOf(args[2]));
        }
        System.out.println("Backend root URL: " + backend.url("_ah/api/"));
    }
}
