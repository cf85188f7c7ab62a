// Stand-in for the Baidu Search SDK's PoiSearch, written for this project: keyword search in a city over
// the stand-in's place list; the result arrives on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private static final int PAGE_CAPACITY = 10;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OnGetPoiSearchResultListener listener;
    private volatile boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Finds the places whose name or address contains the keyword; false when no search was started. */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option == null || option.keyword == null || option.keyword.trim().isEmpty()) {
            return false;
        }
        List<Places.Place> found = Places.search(option.city, option.keyword);
        List<PoiInfo> page = null;
        if (!found.isEmpty()) {
            page = new ArrayList<PoiInfo>();
            for (Places.Place place : found.subList(0, Math.min(PAGE_CAPACITY, found.size()))) {
                PoiInfo info = new PoiInfo();
                info.name = place.name;
                info.address = place.address();
                info.city = place.city;
                info.location = place.location;
                page.add(info);
            }
        }
        final PoiResult result = new PoiResult(page);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnGetPoiSearchResultListener l = listener;
                if (!destroyed && l != null) {
                    l.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
