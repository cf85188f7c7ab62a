package com.pririvel.pinche.activitys;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.pririvel.pinche.entity.MapMarker;

import java.util.Iterator;
import java.util.List;

final class PoiSearchResultListener
        implements OnGetPoiSearchResultListener {
    final AddrSelectActivity activity;

    PoiSearchResultListener(AddrSelectActivity addrselectactivity) {
        activity = addrselectactivity;
    }

    @Override
    public final void onGetPoiDetailResult(PoiDetailResult poidetailresult) {
    }

    /**
     * Replaces poiResults with the latest hits and refreshes searchAdapter. A null result or null
     * POI list leaves the previous results on screen.
     */
    @Override
    public final void onGetPoiResult(PoiResult poiresult) {
        if (poiresult != null) {
            if (poiresult.getAllPoi() != null) {
                if (activity.poiResults != null) {
                    activity.poiResults.clear();
                }
                List list = poiresult.getAllPoi();
                if (list != null) {
                    PoiInfo poiinfo;
                    MapMarker mapmarker;
                    // The update clause adds each marker once its fields are filled. The city goes
                    // into subtitle and the address into iconUrl.
                    for (Iterator iterator = list.iterator();
                         iterator.hasNext();
                         activity.poiResults.add(mapmarker)) {
                        poiinfo = (PoiInfo) iterator.next();
                        mapmarker = new MapMarker();
                        mapmarker.subtitle = poiinfo.city;
                        mapmarker.position = poiinfo.location;
                        mapmarker.iconUrl = poiinfo.address;
                        mapmarker.title = poiinfo.name;
                    }
                    activity.searchAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
