// Stand-in for the Baidu Map SDK's OverlayOptions, written for this project: the description of an overlay
// that BaiduMap.addOverlay turns into an Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    OverlayOptions() {
    }

    abstract Overlay createOverlay();
}
