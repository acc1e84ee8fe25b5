/*
 * Lets a view receive a status string tagged with the code of the request that produced it.
 */
package com.lorvalin.energy.api;

import com.lorvalin.energy.base.BaseView;

public interface StatusCallback extends BaseView {
    void onStatus(String status, int requestCode);

    /** Ends the request with this requestCode, failed or not; the view is released. */
    default void release(int requestCode) {
        release();
    }
}
