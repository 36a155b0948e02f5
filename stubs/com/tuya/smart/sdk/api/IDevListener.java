// Stand-in for the Tuya IoT SDK (not served), written from this app's calls: a device's changes.
package com.tuya.smart.sdk.api;

public interface IDevListener {
    /** dpStr is a JSON object of the data points that changed, keyed by dp id. */
    void onDpUpdate(String devId, String dpStr);

    void onRemoved(String devId);

    void onStatusChanged(String devId, boolean online);

    void onNetworkStatusChanged(String devId, boolean status);

    void onDevInfoUpdate(String devId);
}
