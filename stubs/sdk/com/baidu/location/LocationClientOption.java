// Stand-in for the Baidu Location SDK's LocationClientOption, written for this project.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        /** (Spelled as the SDK version the project was written for spells it.) */
        Hight_Accuracy
    }

    boolean openGps;
    int scanSpan;
    boolean isNeedAddress;

    /** With GPS a fix is given a 15 m accuracy radius, without it 60 m. */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** The stand-in's positions are all BD-09 ("bd09ll"), whatever is asked for. */
    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes; below 1000 means a single fix per start or request. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /** Only a name shown to the location service; nothing to do in the stand-in. */
    public void setProdName(String prodName) {
    }

    /** City and address are filled in only when this is set. */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    /** The stand-in has only one way to locate, so the mode changes nothing. */
    public void setLocationMode(LocationMode mode) {
    }
}
