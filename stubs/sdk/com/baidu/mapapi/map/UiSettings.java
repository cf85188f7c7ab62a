// Stand-in for the Baidu Map SDK's UiSettings, written for this project. The stand-in map only pans and
// never rotates, tilts or shows a compass, so these switches have nothing to turn off.
package com.baidu.mapapi.map;

public final class UiSettings {

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
