// Stand-in for the Tuya IoT SDK (not served), written from this app's calls: one device's controls.
package com.tuya.smart.sdk.api;

public interface ITuyaDevice {
    /** Sends data points as a JSON object keyed by dp id, e.g. {"1":true}. */
    void publishDps(String dps, IResultCallback callback);

    void registerDevListener(IDevListener listener);

    void unRegisterDevListener();

    void removeDevice(IResultCallback callback);

    void onDestroy();
}
