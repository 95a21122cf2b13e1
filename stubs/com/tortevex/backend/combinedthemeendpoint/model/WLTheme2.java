// Stand-in for the backend's generated Cloud Endpoints model: only the fields that the app reads.
package com.tortevex.backend.combinedthemeendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Unlike generated models, this class has no setters; fields change only through GenericJson set.
 */
public class WLTheme2 extends GenericJson {
    @Key private Long themeID;
    @Key private String name;
    @Key private String creator;
    @Key private String date;
    @Key private String address;
    @Key private Integer popularity;
    @Key private String style;

    public Long getThemeID() {
        return themeID;
    }

    public String getName() {
        return name;
    }

    public String getCreator() {
        return creator;
    }

    public String getDate() {
        return date;
    }

    public String getAddress() {
        return address;
    }

    public Integer getPopularity() {
        return popularity;
    }

    public String getStyle() {
        return style;
    }
}
