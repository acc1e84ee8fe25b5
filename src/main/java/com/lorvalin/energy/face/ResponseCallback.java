package com.lorvalin.energy.face;

/**
 * Exactly one path carries the outcome: onData with a status and raw bytes, or onError with only a
 * message.
 */
public interface ResponseCallback {
    public void onData(int statusCode, byte[] stringMap);

    void onError(String message);

}
