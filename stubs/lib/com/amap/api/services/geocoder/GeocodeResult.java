// Stand-in for AMap's geocode result; never produced here.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
