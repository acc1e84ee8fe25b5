/*
 * Callback pair where onData receives a status code with the raw response bytes and onError
 * receives a message.
 */
package com.lorvalin.energy.face;

public interface ResponseCallback {
    public void onData(int statusCode, byte[] data);

    void onError(String message);

}
