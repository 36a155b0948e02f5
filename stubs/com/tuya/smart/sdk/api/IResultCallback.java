// Stand-in for the Tuya IoT SDK (not served), written from this app's calls: an operation's result.
package com.tuya.smart.sdk.api;

public interface IResultCallback {
    void onError(String code, String error);

    void onSuccess();
}
