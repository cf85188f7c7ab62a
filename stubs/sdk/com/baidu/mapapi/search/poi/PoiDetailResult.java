// Stand-in for the Baidu Search SDK's PoiDetailResult, written for this project. The project asks for no
// place details, so the stand-in never makes one.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {

    PoiDetailResult() {
    }
}
