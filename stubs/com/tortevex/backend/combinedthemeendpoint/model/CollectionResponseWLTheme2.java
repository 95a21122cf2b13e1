// Stand-in for the backend's generated Cloud Endpoints model: only the fields that the app reads.
package com.tortevex.backend.combinedthemeendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public class CollectionResponseWLTheme2 extends GenericJson {
    @Key private List<WLTheme2> items;

    public List<WLTheme2> getItems() {
        return items;
    }
}
