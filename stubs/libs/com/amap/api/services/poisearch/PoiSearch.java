/*
 * Stand-in for the AMap search SDK's POI keyword search (com.amap.api.services.poisearch.PoiSearch),
 * which no registry here serves. It holds a small list of fuel stations in Hangzhou and answers a
 * keyword search over their names and addresses; only the members PoiKeywordSearchActivity calls.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class PoiSearch {

    /** The stations the stand-in knows: name, address. */
    private static final String[][] STATIONS = {
            {"中国石化加油站(文三路站)", "杭州市西湖区文三路259号"},
            {"中国石油加油站(莫干山路站)", "杭州市拱墅区莫干山路1008号"},
            {"中国石化加油站(滨江江南大道站)", "杭州市滨江区江南大道388号"},
            {"中国石油加油站(秋涛北路站)", "杭州市上城区秋涛北路76号"},
            {"中国石化加油站(萧山市心路站)", "杭州市萧山区市心中路819号"},
            {"中国石油加油站(余杭临平站)", "杭州市临平区迎宾路368号"},
    };

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Matches the keyword against each station's name or address and answers on the main looper
     * with code 1000 (success), as the SDK does after its network round trip.
     */
    public void searchPOIAsyn() {
        final ArrayList<PoiItem> pois = new ArrayList<>();
        for (String[] station : STATIONS) {
            if (station[0].contains(query.keyword) || station[1].contains(query.keyword)) {
                pois.add(new PoiItem(station[0], station[1]));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPoiSearched(new PoiResult(pois), 1000);
            }
        });
    }

    public static class Query {
        private final String keyword;

        /** The stand-in holds stations of one city, so only the keyword narrows the search. */
        public Query(String keyword, String type, String city) {
            // The type is ignored too, although the SDK filters results by it.
            this.keyword = keyword;
        }
    }

    public interface OnPoiSearchListener {
        /** rCode 1000 means success. */
        void onPoiSearched(PoiResult result, int rCode);
    }
}
