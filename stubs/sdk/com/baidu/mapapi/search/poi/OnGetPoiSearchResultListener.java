// Stand-in for the Baidu Search SDK's OnGetPoiSearchResultListener, written for this project.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);
}
