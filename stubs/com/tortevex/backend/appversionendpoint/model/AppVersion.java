// Stand-in for the backend's generated Cloud Endpoints model: only the fields that the app reads.
package com.tortevex.backend.appversionendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public class AppVersion extends GenericJson {
    @Key private Integer minVersionRequired;

    public Integer getMinVersionRequired() {
        return minVersionRequired;
    }
}
