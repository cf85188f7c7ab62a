// Stand-in for the Baidu Search SDK's ReverseGeoCodeResult, written for this project: the address at a
// point, taken from the nearest listed place.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeResult {

    public static class AddressComponent {
        public String city;
        public String district;
        public String street;
        public String streetNumber;
    }

    private final LatLng location;
    private final String address;
    private final AddressComponent addressDetail;

    ReverseGeoCodeResult(LatLng location, String address, AddressComponent addressDetail) {
        this.location = location;
        this.address = address;
        this.addressDetail = addressDetail;
    }

    /** The point that was asked about. */
    public LatLng getLocation() {
        return location;
    }

    /** The full address, e.g. "北京市东城区东长安街". */
    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
