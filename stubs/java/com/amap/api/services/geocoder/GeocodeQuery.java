// Stand-in for the AMap search SDK's GeocodeQuery (com.amap.api.services); not the real library.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName;

    /** The platform geocoder takes no city, so only the name is looked up. */
    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
    }
}
