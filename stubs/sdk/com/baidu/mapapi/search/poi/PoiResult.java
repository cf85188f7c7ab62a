// Stand-in for the Baidu Search SDK's PoiResult, written for this project.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {
    private final List<PoiInfo> pois;

    PoiResult(List<PoiInfo> pois) {
        this.pois = pois;
    }

    /** The places of the first result page (at most 10), or null when nothing matched. */
    public List<PoiInfo> getAllPoi() {
        return pois;
    }
}
