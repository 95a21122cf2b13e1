// Stand-in for the backend's generated Cloud Endpoints client: only the calls that the app makes.
package com.tortevex.backend.combinedthemeendpoint;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.tortevex.backend.combinedthemeendpoint.model.CollectionResponseWLTheme2;

public class Combinedthemeendpoint extends AbstractGoogleJsonClient {

    Combinedthemeendpoint(Builder builder) {
        super(builder);
    }

    public GetSyncDataWL getSyncDataWL() {
        return new GetSyncDataWL();
    }

    public UpdateSingleDataPointZooper updateSingleDataPointZooper(Long themeID, int statType, int value) {
        return new UpdateSingleDataPointZooper(themeID, statType, value);
    }

    public class GetSyncDataWL extends AbstractGoogleJsonClientRequest<CollectionResponseWLTheme2> {
        GetSyncDataWL() {
            super(Combinedthemeendpoint.this, "GET", "getSyncDataWL", null, CollectionResponseWLTheme2.class);
        }
    }

    public class UpdateSingleDataPointZooper extends AbstractGoogleJsonClientRequest<Void> {
        UpdateSingleDataPointZooper(Long themeID, int statType, int value) {
            // Generated clients fill a {themeID} template after null checks; this stub
            // concatenates, so a null themeID puts null into the path.
            super(Combinedthemeendpoint.this, "POST", "updateSingleDataPointZooper/" + themeID + "/" + statType + "/" + value, null, Void.class);
        }
    }

    public static class Builder extends AbstractGoogleJsonClient.Builder {
        public Builder(HttpTransport transport, JsonFactory jsonFactory, HttpRequestInitializer initializer) {
            // Placeholder root URL, unlike a generated default.
            super(transport, jsonFactory, "https://backend.example/_ah/api/", "combinedthemeendpoint/v1/", initializer, false);
        }

        @Override
        public Combinedthemeendpoint build() {
            return new Combinedthemeendpoint(this);
        }
    }
}
