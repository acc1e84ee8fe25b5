/*
 * Keeps one process-wide Volley RequestQueue, built lazily from the application context, and
 * enqueues requests on it with a fixed retry policy.
 */
package com.lorvalin.energy.face;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestManager {

    private RequestQueue requestQueue;

    private static RequestManager instance;

    private static Context context;

    private RequestManager(Context context) {
        this.context = context;
        requestQueue = getRequestQueue();

    }

    /**
     * Synchronized so concurrent first calls create one instance, and the context passed to later
     * calls is ignored.
     */
    public synchronized static RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            if (context == null)
                return null;
            // The application context is used so the queue does not keep an Activity alive.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }


    public <T> boolean addToRequestQueue(Request<T> req) {
        if (getRequestQueue() == null)
            return false;

        // A 10000 ms timeout, 0 retries and backoff multiplier 1.0 give each request exactly one
        // attempt, and this replaces any policy the caller set.
        req.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
        getRequestQueue().add(req);
        return true;
    }

}
