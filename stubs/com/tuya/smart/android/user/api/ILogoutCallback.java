// Stand-in for the Tuya IoT SDK (not served), written from this app's calls.
package com.tuya.smart.android.user.api;

public interface ILogoutCallback {
    void onSuccess();

    void onError(String code, String error);
}
