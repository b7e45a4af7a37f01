/*
 * Stand-in for the AMap search SDK's PoiResult (no registry here serves that SDK): the stations a
 * PoiSearch stand-in found.
 */
package com.amap.api.services.poisearch;

import java.util.ArrayList;

public class PoiResult {
    private final ArrayList<PoiItem> pois;

    PoiResult(ArrayList<PoiItem> pois) {
        this.pois = pois;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
