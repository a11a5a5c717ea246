// Stand-in for AMap's reverse-geocode result; holds an empty address here.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress address = new RegeocodeAddress();

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
