// Stand-in for the AMap search SDK's GeocodeSearch (com.amap.api.services), using android.location.Geocoder; not the real library.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands the name to the platform geocoder and answers on the main thread: rCode 1000 with the
 * first match, or NO_MATCH when there is none or no geocoding service.
 */
public class GeocodeSearch {
    private static final int NO_MATCH = 1001;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        // Both branches ask the platform for one match at most, so the answer never holds more
        // than one address, where AMap's list can hold several.
        final Geocoder geocoder = new Geocoder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(query.locationName, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    answer(addresses);
                }

                @Override
                public void onError(String errorMessage) {
                    answer(null);
                }
            });
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Address> addresses = null;
                try {
                    addresses = geocoder.getFromLocationName(query.locationName, 1);
                } catch (IOException e) {
                    // no geocoding service: answered as no match
                }
                answer(addresses);
            }
        }).start();
    }

    private void answer(List<Address> addresses) {
        final List<GeocodeAddress> found = new ArrayList<>();
        if (addresses != null) {
            for (Address address : addresses) {
                found.add(new GeocodeAddress(new LatLonPoint(address.getLatitude(), address.getLongitude())));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(found), found.isEmpty() ? NO_MATCH : 1000);
                }
            }
        });
    }
}
