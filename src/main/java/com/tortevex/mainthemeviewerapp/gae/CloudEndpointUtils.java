package com.tortevex.mainthemeviewerapp.gae;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;

public class CloudEndpointUtils {

    // The system property endpoint.rootUrl, when set, points the builder at that backend.
    public static <B extends AbstractGoogleJsonClient.Builder> B updateBuilder(B builder) {
        String rootUrl = System.getProperty("endpoint.rootUrl");
        if (rootUrl != null) {
            builder.setRootUrl(rootUrl);
        }
        return builder;
    }
}
