// Stand-in for the AMap search SDK's RegeocodeResult (com.amap.api.services); not the real library.
package com.amap.api.services.geocoder;

/** Only named in the listener; the stand-in does no reverse geocoding. */
public class RegeocodeResult {
}
