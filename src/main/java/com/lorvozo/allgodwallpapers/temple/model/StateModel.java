/*
 * Gson sets these private fields reflectively by key name; a missing key leaves its field null.
 */
package com.lorvozo.allgodwallpapers.temple.model;

/** A state and the data file of its temples; an empty temple value means no temples yet. */
public class StateModel {
    private String state;
    private String temple;

    public String getState() {
        return state;
    }

    public String getTemple() {
        return temple;
    }
}
