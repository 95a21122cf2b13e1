/*
 * Plain theme record whose public, mutable fields are all set by the constructor. getStorageURL
 * returns the address field.
 */
package com.tortevex.mainthemeviewerapp.models;

import java.util.Date;

public class BaseTheme {

    public int themeID;
    public String name;
    public String creator;
    /**
     * May be null; BaseThemeTable then stores the text Default in place of a formatted date.
     */
    public Date date;
    public String address;
    public int popularity;
    public int source;
    public int basePrice;
    public int currentPrice;

    public BaseTheme(int themeID, String name, String creator, Date date, String address, int popularity,
                     int source, int basePrice, int currentPrice) {
        this.themeID = themeID;
        this.name = name;
        this.creator = creator;
        this.date = date;
        this.address = address;
        this.popularity = popularity;
        this.source = source;
        this.basePrice = basePrice;
        this.currentPrice = currentPrice;
    }

    public int getThemeID() {
        return themeID;
    }

    public String getName() {
        return name;
    }

    public String getCreator() {
        return creator;
    }

    public String getStorageURL() {
        return address;
    }
}
