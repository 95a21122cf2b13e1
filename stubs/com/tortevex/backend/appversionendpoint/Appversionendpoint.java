// Stand-in for the backend's generated Cloud Endpoints client: only the calls that the app makes.
package com.tortevex.backend.appversionendpoint;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.Key;
import com.tortevex.backend.appversionendpoint.model.AppVersion;

public class Appversionendpoint extends AbstractGoogleJsonClient {

    Appversionendpoint(Builder builder) {
        super(builder);
    }

    public GetAppVersion getAppVersion(String appName) {
        return new GetAppVersion(appName);
    }

    public class GetAppVersion extends AbstractGoogleJsonClientRequest<AppVersion> {
        @Key
        String appName;

        GetAppVersion(String appName) {
            super(Appversionendpoint.this, "GET", "appversion/{appName}", null, AppVersion.class);
            // Generated clients throw on a null appName here, but this stub skips that check.
            this.appName = appName;
        }
    }

    public static class Builder extends AbstractGoogleJsonClient.Builder {
        public Builder(HttpTransport transport, JsonFactory jsonFactory, HttpRequestInitializer initializer) {
            // Root URL is a placeholder, unlike a generated client's real default.
            super(transport, jsonFactory, "https://backend.example/_ah/api/", "appversionendpoint/v1/", initializer, false);
        }

        @Override
        public Appversionendpoint build() {
            return new Appversionendpoint(this);
        }
    }
}
