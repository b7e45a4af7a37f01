/*
 * Stand-in for the AMap search SDK's PoiItem (no registry here serves that SDK): one place found by
 * the PoiSearch stand-in, with its name and address.
 */
package com.amap.api.services.poisearch;

public class PoiItem {
    private final String title;
    private final String snippet;

    PoiItem(String title, String snippet) {
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    /** The address. */
    public String getSnippet() {
        return snippet;
    }
}
