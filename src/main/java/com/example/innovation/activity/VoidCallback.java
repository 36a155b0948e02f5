package com.example.innovation.activity;

/**
 * Tells the caller that a request it started has succeeded.
 */
public interface VoidCallback {
    /**
     * Called only when the request succeeds; a failed request gives no call.
     */
    void completed();
}
