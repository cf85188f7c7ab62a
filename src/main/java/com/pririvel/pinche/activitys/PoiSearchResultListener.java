/*
 * Receives POI search responses and refills the activity's poiResults with one MapMarker per
 * returned POI, then tells searchAdapter to redraw. Detail results are ignored. A null result or a
 * null POI list leaves the earlier results and display as they were.
 */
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

    PoiSearchResultListener(AddrSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGetPoiDetailResult(PoiDetailResult result) {
    }

    @Override
    public final void onGetPoiResult(PoiResult result) {
        if (result != null) {
            if (result.getAllPoi() != null) {
                if (activity.poiResults != null) {
                    // Clearing first makes each response replace the previous results rather than
                    // add to them.
                    activity.poiResults.clear();
                }
                List list = result.getAllPoi();
                if (list != null) {
                    PoiInfo poi;
                    MapMarker marker;
                    // The add sits in the for loop's update clause, so it runs after each pass of
                    // the body and appends the marker just built. The mapping is city to subtitle,
                    // location to position, address to iconUrl and name to title.
                    for (Iterator iterator = list.iterator();
                         iterator.hasNext();
                         activity.poiResults.add(marker)) {
                        poi = (PoiInfo) iterator.next();
                        marker = new MapMarker();
                        marker.subtitle = poi.city;
                        marker.position = poi.location;
                        marker.iconUrl = poi.address;
                        marker.title = poi.name;
                    }
                    // The adapter is notified once, after the whole list has been refilled.
                    activity.searchAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
