// Stand-in for the AMap search SDK's GeocodeAddress (com.amap.api.services); not the real library.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    /**
     * Only the point is kept; AMap's GeocodeAddress also carries the address text.
     */
    private final LatLonPoint latLonPoint;

    GeocodeAddress(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
