/*
 * Gson fills each private field from the JSON key of the same name in a state's temple file, and
 * only the getters expose the values. Any key the file lacks leaves its field null, so code that
 * shows these strings has to allow for null.
 */
package com.lorvozo.allgodwallpapers.temple.model;

/** One temple's details as the app's temple data gives them. */
public class TempleModel {
    private String templeName;
    private String templeAddress;
    private String templeDesc;
    private String templeHistory;
    private String howToReach;
    private String templeTiming;
    private String templeGodImg;
    private String templeLocation;
    private String templeWebsite;

    public String getTempleName() {
        return templeName;
    }

    public String getTempleAddress() {
        return templeAddress;
    }

    public String getTempleDesc() {
        return templeDesc;
    }

    public String getTempleHistory() {
        return templeHistory;
    }

    public String getHowToReach() {
        return howToReach;
    }

    public String getTempleTiming() {
        return templeTiming;
    }

    public String getTempleGodImg() {
        return templeGodImg;
    }

    public String getTempleLocation() {
        return templeLocation;
    }

    public String getTempleWebsite() {
        return templeWebsite;
    }
}
